/*
 * Drives the line-chart screen. loadLineCharts fetches the charts through the API manager on the
 * IO scheduler, shows progress around the request and delivers the list or the error to the view
 * on the main thread. sendAnalytics posts a stats event with a fixed code and the given path,
 * drops the result and reports only failures. Both subscriptions go to addSubscriber from the
 * Presenter base.
 */
package com.prireria.fannex.timeout.ui.mvp.presenter.linecharts;

import com.prireria.fannex.timeout.entity.linecharts.LineChart;
import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.base.Presenter;
import com.prireria.fannex.timeout.ui.mvp.view.linecharts.ILineChartsView;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LineChartsPresenter extends Presenter<ILineChartsView> implements ILineChartsPresenter {

    private final IApiManager apiManager;
    private IAnalyticsManager analyticsManager;

    public LineChartsPresenter(IApiManager apiManager, IAnalyticsManager analyticsManager) {
        this.apiManager = apiManager;
        this.analyticsManager = analyticsManager;
    }

    @Override
    public void loadLineCharts() {

        // The getView() method references are evaluated while the chain is built, so a null view
        // fails here with NullPointerException.
        final Observable<List<LineChart>> observable = start(Schedulers.io())
                .flatMap(aVoid -> apiManager.getLineCharts())
                .compose(applyProgress(getView()::showProgress, getView()::hideProgress))
                .observeOn(AndroidSchedulers.mainThread());

        addSubscriber(observable.subscribe(getView()::onLineChartsReceived, getView()::handleError));
    }

    @Override
    public void sendAnalytics(final String path) {

        final Observable<Void> statsObservable = start(Schedulers.io()).flatMap(aVoid -> analyticsManager.statsCreate("GDY007", path)).observeOn(AndroidSchedulers.mainThread());
        // The empty callback drops the stats result, so only an error reaches the view.
        addSubscriber(statsObservable.subscribe(aVoid -> {
        }, getView()::handleError));
    }

}
