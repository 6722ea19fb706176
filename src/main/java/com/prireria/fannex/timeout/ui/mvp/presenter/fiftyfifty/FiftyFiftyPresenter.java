/*
 * Presenter for the fifty-fifty screen that pulls data through RxJava chains and hands results to
 * the attached IFiftyFiftyView. On creation it reads the cached app start content for the masthead
 * background. loadFiftyFifty fetches items from the API and delivers the first one, and
 * sendAnalytics posts a stats event. Each chain ends with observeOn the Android main thread so
 * view callbacks run there, and every subscription is passed to addSubscriber.
 */
package com.prireria.fannex.timeout.ui.mvp.presenter.fiftyfifty;

import android.os.Bundle;

import com.prireria.fannex.timeout.entity.fiftyfifty.FiftyFifty;
import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.manager.IAppCacheManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.base.Presenter;
import com.prireria.fannex.timeout.ui.mvp.view.fiftyfifty.IFiftyFiftyView;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FiftyFiftyPresenter extends Presenter<IFiftyFiftyView> implements IFiftyFiftyPresenter{

    private final IApiManager apiManager;
    private final IAppCacheManager appCacheManager;
    private IAnalyticsManager analyticsManager;

    @Inject
    public FiftyFiftyPresenter(IApiManager apiManager, IAppCacheManager appCacheManager, IAnalyticsManager analyticsManager) {
        this.apiManager = apiManager;
        this.appCacheManager = appCacheManager;
        this.analyticsManager = analyticsManager;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // The masthead URL is read from the GDY011 section of the cached app start content, the
        // same code sendAnalytics uses for its stats event.
        Observable<String> observable = start(Schedulers.io())
                .flatMap(o -> appCacheManager.fetchAppStart())
                .map(appStart -> appStart.getContent().getGDY011().getMasthead())
                .observeOn(AndroidSchedulers.mainThread());

        // Bound method references evaluate getView() right here, so a view must already be
        // attached when onCreate runs.
        addSubscriber(observable.subscribe(getView()::setBackgroundUrl, getView()::handleError));
    }

    /**
     * Gets the current fifty fifty item if it exists
     */
    @Override
    public void loadFiftyFifty() {
        Observable<FiftyFifty> fiftyFiftyObservable = start(Schedulers.io())
                .flatMap(o -> apiManager.getFiftyFifty())
                .flatMap(Observable::from)
                .take(1)
                .compose(applyProgress(getView()::showProgress, getView()::hideProgress))
                .observeOn(AndroidSchedulers.mainThread());

        addSubscriber(fiftyFiftyObservable.subscribe(getView()::onFiftyFiftyReceived, getView()::handleError));
    }

    /**
     * Send an analytics event in a seperate thread
     *
     * @param place - Data on analytics stats event
     */
    @Override
    public void sendAnalytics(String place) {
        Observable<Void> observable = start(Schedulers.io())
                .flatMap(o -> analyticsManager.statsCreate("GDY011", place))
                .observeOn(AndroidSchedulers.mainThread());

        addSubscriber(observable.subscribe((Void o) -> {
        }, getView()::handleError));
    }
}
