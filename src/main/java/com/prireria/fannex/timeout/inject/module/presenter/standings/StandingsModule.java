/*
 * Dagger module for the standings screen that provides two presenters: a StandingsPresenter built
 * from the API and analytics managers, and an AdvertisementPresenter whose ad source is the
 * advertisement manager's fetchAdvStandings.
 */
package com.prireria.fannex.timeout.inject.module.presenter.standings;

import com.prireria.fannex.timeout.manager.IAdvertisementManager;
import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.AdvertisementPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.IAdvertisementPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.standings.IStandingsPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.standings.StandingsPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class StandingsModule {

    @Provides
    public IStandingsPresenter provideStandingsPresenter(IApiManager apiManager, IAnalyticsManager analyticsManager) {
        return new StandingsPresenter(apiManager, analyticsManager);
    }

    @Provides
    protected IAdvertisementPresenter provideIAdvertisementPresenter(IAnalyticsManager analyticsManager, IAdvertisementManager advertisementManager) {
        // The bound method reference captures advertisementManager at this point, so a null
        // manager throws NullPointerException here rather than later when ads are fetched; the
        // presenter receives only that fetch function.
        return new AdvertisementPresenter(advertisementManager::fetchAdvStandings, analyticsManager);
    }
}
