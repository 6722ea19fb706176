/*
 * Dagger module for the fifty-fifty screen that supplies two presenters. It binds
 * IFiftyFiftyPresenter to a FiftyFiftyPresenter built from the API, app cache and analytics
 * managers. It binds IAdvertisementPresenter to the shared AdvertisementPresenter, which is wired
 * to the advertisement manager's fifty-fifty sponsorship fetch. Neither method is scoped, so every
 * injection gets a new instance.
 */
package com.prireria.fannex.timeout.inject.module.presenter.fiftyfifty;

import com.prireria.fannex.timeout.manager.IAdvertisementManager;
import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.manager.IAppCacheManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.AdvertisementPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.IAdvertisementPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.fiftyfifty.FiftyFiftyPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.fiftyfifty.IFiftyFiftyPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.advertisement.OnChooseSponsorship;

import dagger.Module;
import dagger.Provides;

@Module
public class FiftyFiftyModule {

    @Provides
    public IFiftyFiftyPresenter provideFiftyFiftyPresenter(IApiManager apiManager,
                                                           IAppCacheManager appCacheManager,
                                                           IAnalyticsManager analyticsManager) {
        // Arguments go in the constructor's order: API, app cache, analytics.
        return new FiftyFiftyPresenter(apiManager, appCacheManager, analyticsManager);
    }

    /**
     * Although protected, this method is still called from the static proxy in the factory class,
     * because that class is in the same package.
     */
    @Provides
    protected IAdvertisementPresenter provideIAdvertisementPresenter(IAnalyticsManager analyticsManager,
                                                                     IAdvertisementManager advertisementManager) {
        // The fifty-fifty advertisement presenter differs from the line charts one only in this
        // method reference, which picks which sponsorship fetch the shared AdvertisementPresenter
        // calls.
        OnChooseSponsorship onChooseSponsorship = advertisementManager::fetchAdvFiftyFifty;
        // The bound method reference fixes this advertisementManager as its receiver when it is
        // created, so a null manager fails here; fetchAdvFiftyFifty itself runs only later, when
        // the presenter invokes onChooseSponsorship.
        return new AdvertisementPresenter(onChooseSponsorship, analyticsManager);
    }

}
