/*
 * Reports an analytics event for a single deal. On a background thread it sends a fixed event code
 * with the given deal id through the analytics manager, then observes on the main thread.
 */
package com.prireria.fannex.timeout.ui.mvp.presenter.deals.view;

import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.base.Presenter;
import com.prireria.fannex.timeout.ui.mvp.view.deals.IDealView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DealPresenter extends Presenter<IDealView> implements IDealPresenter {

    private final IAnalyticsManager analyticsManager;

    public DealPresenter(IAnalyticsManager analyticsManager) {

        this.analyticsManager = analyticsManager;
    }

    @Override
    public void sendAnalytics(String dealsId) {

        Observable<Void> observable =

                start(Schedulers.io())
                        .flatMap($ -> analyticsManager.statsCreate("GDY004", dealsId))
                        .observeOn(AndroidSchedulers.mainThread());

        IDealView view = getView();

        // Emitted values are discarded. Only a failure reaches the view, which is read before
        // subscribing.
        addSubscriber(observable.subscribe($ -> {

        }, view::handleError));
    }
}
