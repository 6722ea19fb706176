/*
 * Loads standings from the API on the IO scheduler with progress shown, and delivers the list or
 * the error to the view on the main thread. It also sends a fixed analytics stat and reports only
 * failures to the view.
 */
package com.prireria.fannex.timeout.ui.mvp.presenter.standings;

import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.base.Presenter;
import com.prireria.fannex.timeout.ui.mvp.view.standings.IStandingsView;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StandingsPresenter extends Presenter<IStandingsView> implements IStandingsPresenter {

    private final IApiManager apiManager;
    private IAnalyticsManager analyticsManager;

    public StandingsPresenter(IApiManager apiManager, IAnalyticsManager analyticsManager) {
        this.apiManager = apiManager;
        this.analyticsManager = analyticsManager;
    }

    @Override
    public void loadStandings() {

        // Each call starts a fresh request and registers its subscription through addSubscriber.
        final Observable<? extends List> observable = start(Schedulers.io())
                .flatMap(aVoid -> apiManager.getStandings())
                .compose(applyProgress(getView()::showProgress, getView()::hideProgress))
                .observeOn(AndroidSchedulers.mainThread());

        addSubscriber(observable.subscribe(getView()::onStandingsReceived, getView()::handleError));
    }

    @Override
    public void sendAnalytics(final String path) {

        final Observable<Void> statsObservable = start(Schedulers.io()).flatMap(aVoid -> analyticsManager.statsCreate("GDY006", null)).observeOn(AndroidSchedulers.mainThread());
        // A successful stat call does nothing; only an error reaches the view.
        addSubscriber(statsObservable.subscribe(aVoid -> {
        }, getView()::handleError));
    }

}
