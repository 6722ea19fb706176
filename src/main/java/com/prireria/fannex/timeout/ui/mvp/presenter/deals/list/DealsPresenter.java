/*
 * Loads the deals list from the API manager on a background thread, hands it to the view on the
 * main thread, and sends a fixed analytics event. A flag remembers a successful load, so later
 * calls that do not ask for a refresh skip the request.
 */
package com.prireria.fannex.timeout.ui.mvp.presenter.deals.list;

import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.base.Presenter;
import com.prireria.fannex.timeout.ui.mvp.view.deals.IDealsView;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DealsPresenter extends Presenter<IDealsView> implements IDealsPresenter {

    private final IApiManager apiManager;

    /**
     * Set once deals reach the main thread. While it is set, loadDeals(false) filters out its
     * request.
     */
    private boolean isLoaded;
    private IAnalyticsManager analyticsManager;

    public DealsPresenter(IApiManager apiManager, IAnalyticsManager analyticsManager) {

        this.apiManager        = apiManager;
        this.analyticsManager  = analyticsManager;
    }

    @Override
    public void loadDeals(boolean refresh) {

        // Example: the first loadDeals(false) passes the filter and sends a request. After that
        // succeeds, a second loadDeals(false) emits nothing, so the view gets no callback.
        // loadDeals(true) always sends a request.
        Observable<? extends List> observable =

                start(Schedulers.io())
                        .filter($ -> refresh || !isLoaded)
                        .flatMap($ -> apiManager.getDeals())
                        .compose(applyRefreshableProgress(refresh))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext($ -> isLoaded = true);

        IDealsView view = getView();

        addSubscriber(observable.subscribe(view::onDealsReceived, view::handleError));
    }

    @Override
    public void sendAnalytics(String dealsItem) {

        // Sends a fixed event code with a null item. Emitted values are ignored and only errors
        // reach the view.
        Observable<Void> observable =

                start(Schedulers.io())
                        .flatMap($ -> analyticsManager.statsCreate("GDY003", null))
                        .observeOn(AndroidSchedulers.mainThread());

        IDealsView view = getView();

        addSubscriber(observable.subscribe($ -> {

        }, view::handleError));
    }
}
