/*
 * Loads the alert list from the API manager and reports list analytics events, running each
 * request on the io scheduler and delivering results to the attached view on the main thread.
 * isLoaded remembers a successful load so that later non-refresh calls skip the network.
 */
package com.prireria.fannex.timeout.ui.mvp.presenter.alerts.list;

import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.base.Presenter;
import com.prireria.fannex.timeout.ui.mvp.view.alerts.IAlertsView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AlertsPresenter extends Presenter<IAlertsView> implements IAlertsPresenter {

    private final IApiManager apiManager;
    private final IAnalyticsManager analyticsManager;
    /**
     * Set on the main thread once a list arrives and never reset during the presenter's lifetime.
     */
    private boolean isLoaded;

    @Inject
    public AlertsPresenter(IApiManager apiManager, IAnalyticsManager analyticsManager) {
        this.apiManager = apiManager;
        this.analyticsManager = analyticsManager;
    }

    @Override
    public void loadAlerts(boolean refresh) {
        // Errors go to the view captured here, while results go to whatever getView returns when
        // they are delivered.
        IAlertsView view = getView();
        // The single item from start passes the filter only when refresh is true or nothing has
        // loaded yet; for example, loadAlerts(false) after a load emits nothing, so the view is
        // not updated.
        addSubscriber(start(Schedulers.io())
                .filter(o -> refresh || !isLoaded)
                .flatMap(o -> apiManager.getAlerts())
                .compose(applyRefreshableProgress(refresh))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(list -> isLoaded = true)
                .subscribe(list -> {
                    getView().onAlertsReceived(list);
                }, view::handleError));
    }

    @Override
    public void sendAnalytics(String message) {
        IAlertsView view = getView();
        addSubscriber(start(Schedulers.io())
                .flatMap(o -> analyticsManager.statsCreate("FNX001", message))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                }, view::handleError));
    }
}
