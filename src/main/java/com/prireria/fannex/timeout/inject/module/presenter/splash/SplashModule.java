/*
 * Dagger module that supplies ISplashPresenter, assembling it from five collaborators the graph
 * resolves: the API, preference, application-state and cache managers, plus the network-state
 * receiver.
 */
package com.prireria.fannex.timeout.inject.module.presenter.splash;

import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.manager.IAppCacheManager;
import com.prireria.fannex.timeout.manager.IApplicationStateManager;
import com.prireria.fannex.timeout.manager.IPreferenceManager;
import com.prireria.fannex.timeout.receiver.INetworkStateReceiver;
import com.prireria.fannex.timeout.ui.mvp.presenter.splash.ISplashPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.splash.SplashPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SplashModule {

    /**
     * No scope annotation appears here, so every request that reaches this method gets a separate
     * presenter holding its own references to the five collaborators.
     */
    @Provides
    public ISplashPresenter provideSplashPresenter(IApiManager apiManager, IPreferenceManager preferenceManager,
                                                   INetworkStateReceiver networkStateReceiver,
                                                   IApplicationStateManager applicationStateManager, IAppCacheManager appCacheManager) {
        // A new SplashPresenter is returned on each call; arguments are passed in the
        // constructor's order.
        return new SplashPresenter(apiManager, preferenceManager, networkStateReceiver, applicationStateManager,
								   appCacheManager);
    }
}
