/*
 * Reports that a single note was opened. The stats event, with a fixed code and the note id, is
 * posted on the IO scheduler and observed on the main thread. A successful post is ignored, and
 * only a failure reaches the view.
 */
package com.prireria.fannex.timeout.ui.mvp.presenter.notes.view;

import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.base.Presenter;
import com.prireria.fannex.timeout.ui.mvp.view.notes.INoteView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NotePresenter extends Presenter<INoteView> implements INotePresenter {

    private final IAnalyticsManager analyticsManager;

    public NotePresenter(IAnalyticsManager analyticsManager) {
        this.analyticsManager = analyticsManager;
    }

    @Override
    public void sendAnalytics(String noteId) {

        Observable<Void> observable =

                start(Schedulers.io())
                        .flatMap($ -> analyticsManager.statsCreate("GDY002", noteId))
                        .observeOn(AndroidSchedulers.mainThread());

        // Bound when the error callback is created, so that callback keeps this view even if
        // setView is called again later.
        INoteView view = getView();

        addSubscriber(observable.subscribe($ -> {

        }, view::handleError));
    }
}
