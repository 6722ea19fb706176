/*
 * Supplies presenters for deals: provideDealPresenter builds a DealPresenter from the analytics
 * manager alone. provideIAdvertisementPresenter builds the shared AdvertisementPresenter around
 * fetchAdvDealsDetail. Each call constructs a new presenter.
 */
package com.prireria.fannex.timeout.inject.module.presenter.deals;

import com.prireria.fannex.timeout.manager.IAdvertisementManager;
import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.AdvertisementPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.IAdvertisementPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.deals.view.DealPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.deals.view.IDealPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.advertisement.OnChooseSponsorship;

import dagger.Module;
import dagger.Provides;

@Module
public class DealModule {
    @Provides
    public IDealPresenter provideDealPresenter(IAnalyticsManager manager) {
        return new DealPresenter(manager);
    }

    @Provides
    protected IAdvertisementPresenter provideIAdvertisementPresenter(IAnalyticsManager analyticsManager
            , IAdvertisementManager advertisementManager) {
        // Binding fetchAdvDealsDetail is what separates this provider from those in
        // DashboardModule and DealsModule. A null advertisementManager fails with
        // NullPointerException on this line.
        OnChooseSponsorship onChooseSponsorship = advertisementManager::fetchAdvDealsDetail;
        return new AdvertisementPresenter(onChooseSponsorship, analyticsManager);
    }
}
