/*
 * Supplies a dashboard's presenters to Dagger. provideDashboardPresenter passes the preference,
 * cache, bus and analytics dependencies straight into a new DashboardPresenter.
 * provideIAdvertisementPresenter wraps one advertisement-manager method as an OnChooseSponsorship
 * callback for a generic AdvertisementPresenter. Neither method caches anything, so every call
 * returns a fresh presenter.
 */
package com.prireria.fannex.timeout.inject.module.presenter.dashboard;

import com.prireria.fannex.timeout.bus.ISpecificBus;
import com.prireria.fannex.timeout.manager.IAdvertisementManager;
import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.manager.IAppCacheManager;
import com.prireria.fannex.timeout.manager.IPreferenceManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.AdvertisementPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.IAdvertisementPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.dashboard.DashboardPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.dashboard.IDashboardPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.advertisement.OnChooseSponsorship;

import dagger.Module;
import dagger.Provides;

@Module
public class DashboardModule {

    @Provides
    public IDashboardPresenter provideDashboardPresenter(IPreferenceManager preferenceManager,
                                                         IAppCacheManager appCacheManager,
                                                         ISpecificBus bus,
                                                         IAnalyticsManager analyticsManager) {
        return new DashboardPresenter(preferenceManager, appCacheManager, bus, analyticsManager);
    }

    @Provides
    protected IAdvertisementPresenter provideIAdvertisementPresenter(IAnalyticsManager analyticsManager
            , IAdvertisementManager advertisementManager) {
        // The bound method is the only thing that differs from the advertisement providers in
        // DealModule and DealsModule. The method reference captures advertisementManager right
        // away, so a null manager throws NullPointerException on this line, not later when the
        // callback is used.
        OnChooseSponsorship onChooseSponsorship = advertisementManager::fetchAdvGamedayHome;
        return new AdvertisementPresenter(onChooseSponsorship, analyticsManager);
    }
}
