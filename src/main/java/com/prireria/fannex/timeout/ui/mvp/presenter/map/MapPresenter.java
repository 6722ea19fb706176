/*
 * Drives the venue-map screen. loadMap requests the map on the IO scheduler, wraps the request in
 * the view's progress callbacks and hands the map or the error to the view on the main thread.
 * sendAnalytics posts a stats event under its own fixed code with the given path. Both
 * subscriptions are passed to addSubscriber.
 */
package com.prireria.fannex.timeout.ui.mvp.presenter.map;

import com.prireria.fannex.timeout.entity.map.VenueMap;
import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.base.Presenter;
import com.prireria.fannex.timeout.ui.mvp.view.map.IMapView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MapPresenter extends Presenter<IMapView> implements IMapPresenter {

    private final IApiManager apiManager;
    private IAnalyticsManager analyticsManager;

    public MapPresenter(IApiManager apiManager, IAnalyticsManager analyticsManager) {
        this.apiManager = apiManager;
        this.analyticsManager = analyticsManager;
    }

    @Override
    public void loadMap() {

        // The view must already be set, because getView() is dereferenced for the progress and
        // result callbacks at this point.
        final Observable<VenueMap> observable = start(Schedulers.io())
                .flatMap(aVoid -> apiManager.getMap())
                .compose(applyProgress(getView()::showProgress, getView()::hideProgress))
                .observeOn(AndroidSchedulers.mainThread());

        addSubscriber(observable.subscribe(getView()::onMapReceived, getView()::handleError));
    }

    @Override
    public void sendAnalytics(final String path) {

        // Only errors are forwarded to the view, and a successful stats call has no visible
        // effect.
        final Observable<Void> statsObservable = start(Schedulers.io()).flatMap(aVoid -> analyticsManager.statsCreate("GDY010", path)).observeOn(AndroidSchedulers.mainThread());
        addSubscriber(statsObservable.subscribe(aVoid -> {
        }, getView()::handleError));
    }

}
