/*
 * Dagger module that supplies the check-in presenter, building it from the app cache, API,
 * preference, bus and analytics dependencies.
 */
package com.prireria.fannex.timeout.inject.module.presenter.checkIn;

import com.prireria.fannex.timeout.bus.ISpecificBus;
import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.manager.IAppCacheManager;
import com.prireria.fannex.timeout.manager.IPreferenceManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.checkIn.CheckInPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.checkIn.ICheckInPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class CheckInModule {
    /**
     * Each request creates a new CheckInPresenter, and the five arguments are forwarded in the
     * same order the constructor lists them.
     */
    @Provides
    public ICheckInPresenter provideCheckInPresenter(IAppCacheManager appCacheManager, IApiManager apiManager, IPreferenceManager preferenceManager, ISpecificBus bus, IAnalyticsManager analyticsManager) {
        return new CheckInPresenter(appCacheManager, apiManager, preferenceManager, bus, analyticsManager);
    }
}
