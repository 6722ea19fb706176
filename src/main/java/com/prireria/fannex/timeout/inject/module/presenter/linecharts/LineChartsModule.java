/*
 * Dagger module for the line charts screen. It binds ILineChartsPresenter to a LineChartsPresenter
 * built from the API and analytics managers. It binds IAdvertisementPresenter to the shared
 * AdvertisementPresenter, driven by the advertisement manager's line chart fetch. Both methods are
 * unscoped, so every request makes a new instance.
 */
package com.prireria.fannex.timeout.inject.module.presenter.linecharts;

import com.prireria.fannex.timeout.manager.IAdvertisementManager;
import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.AdvertisementPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.IAdvertisementPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.linecharts.ILineChartsPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.linecharts.LineChartsPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.advertisement.OnChooseSponsorship;

import dagger.Module;
import dagger.Provides;

@Module
public class LineChartsModule {

    @Provides
    public ILineChartsPresenter provideLineChartsPresenter(IApiManager apiManager,
                                                           IAnalyticsManager analyticsManager) {
        return new LineChartsPresenter(apiManager, analyticsManager);
    }

    /**
     * Mirrors the fifty-fifty module's advertisement provider; only the chosen sponsorship fetch
     * differs.
     */
    @Provides
    protected IAdvertisementPresenter provideIAdvertisementPresenter(IAnalyticsManager analyticsManager,
                                                                     IAdvertisementManager advertisementManager) {
        // Binding the method reference captures this advertisementManager now and fails on null.
        // fetchAdvLineChart runs only when the presenter invokes onChooseSponsorship.
        OnChooseSponsorship onChooseSponsorship = advertisementManager::fetchAdvLineChart;
        return new AdvertisementPresenter(onChooseSponsorship, analyticsManager);
    }
}
