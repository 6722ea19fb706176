/*
 * Drives the notes list. loadNotes fetches notes on the IO scheduler, applies the refresh-aware
 * progress transformer and delivers the list on the main thread. sendAnalytics posts a stats event
 * with a fixed code and the given message. The isLoaded flag ties successive loadNotes calls
 * together, so a plain load after a success completes without a request.
 */
package com.prireria.fannex.timeout.ui.mvp.presenter.notes.list;

import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.base.Presenter;
import com.prireria.fannex.timeout.ui.mvp.view.notes.INotesView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NotesPresenter extends Presenter<INotesView> implements INotesPresenter {

    private final IApiManager apiManager;
    private final IAnalyticsManager analyticsManager;
    /**
     * False until the first list is delivered, and no code here sets it back. After that, only
     * refresh calls reach the API.
     */
    private boolean isLoaded;

    public NotesPresenter(IApiManager apiManager, IAnalyticsManager analyticsManager) {
        this.apiManager = apiManager;
        this.analyticsManager = analyticsManager;
    }

    @Override
    public void loadNotes(boolean refresh) {
        // Captured now for the error path, while the success path below reads getView() again when
        // the list arrives.
        INotesView view = getView();
        // Skips the request when notes are already loaded and this is not a refresh; isLoaded is
        // set only after a list arrives, so a failed load is retried on the next call.
        addSubscriber(start(Schedulers.io())
                .filter(o -> refresh || !isLoaded)
                .flatMap(o -> apiManager.getNotes())
                .compose(applyRefreshableProgress(refresh))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(list -> isLoaded = true)
                .subscribe(list -> {
                    // Runs after doOnNext has set isLoaded, so the view receives the list only
                    // once the flag is already true.
                    getView().onNotesReceived(list);
                }, view::handleError));
    }

    @Override
    public void sendAnalytics(String message) {
        INotesView view = getView();
        // The stats result is ignored, and a failure goes to the view captured above.
        addSubscriber(start(Schedulers.io())
                .flatMap(o -> analyticsManager.statsCreate("GDY001", message))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                }, view::handleError));
    }
}
