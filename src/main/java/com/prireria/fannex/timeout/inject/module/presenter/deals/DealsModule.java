/*
 * Supplies presenters for the deals list. provideDealsPresenter builds a DealsPresenter from the
 * API and analytics managers. provideIAdvertisementPresenter wraps fetchAdvDealsList as the
 * OnChooseSponsorship callback for the shared AdvertisementPresenter. Both methods construct a new
 * presenter on every call.
 */
package com.prireria.fannex.timeout.inject.module.presenter.deals;

import com.prireria.fannex.timeout.manager.IAdvertisementManager;
import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.AdvertisementPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.IAdvertisementPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.deals.list.DealsPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.deals.list.IDealsPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.advertisement.OnChooseSponsorship;

import dagger.Module;
import dagger.Provides;

@Module
public class DealsModule {

    @Provides
    public IDealsPresenter provideDealsPresenter(IApiManager apiManager
            , IAnalyticsManager analyticsManager) {
        return new DealsPresenter(apiManager, analyticsManager);
    }

    @Provides
    protected IAdvertisementPresenter provideIAdvertisementPresenter(IAnalyticsManager analyticsManager
            , IAdvertisementManager advertisementManager) {
        // Any call through this callback goes to fetchAdvDealsList on this particular manager
        // instance. Because the reference is created here, a null advertisementManager throws
        // NullPointerException at once.
        OnChooseSponsorship onChooseSponsorship = advertisementManager::fetchAdvDealsList;
        return new AdvertisementPresenter(onChooseSponsorship, analyticsManager);
    }
}
