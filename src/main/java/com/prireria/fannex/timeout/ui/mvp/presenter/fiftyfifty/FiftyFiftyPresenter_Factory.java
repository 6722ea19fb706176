/*
 * Dagger factory that builds FiftyFiftyPresenter instances from providers for its three manager
 * dependencies. Each get() call pulls values from the providers, constructs the presenter with
 * them, and then lets the members injector fill any injectable fields, so constructor injection
 * comes before field injection. The static create method is how a component obtains the factory.
 */
package com.prireria.fannex.timeout.ui.mvp.presenter.fiftyfifty;

import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.manager.IAppCacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Factory Class for Injection
 */
public final class FiftyFiftyPresenter_Factory implements Factory<FiftyFiftyPresenter> {
    /**
     * Applied after construction, it covers field and method injection that the constructor does
     * not.
     */
    private final MembersInjector<FiftyFiftyPresenter> fiftyFiftyPresenterMembersInjector;
    private final Provider<IApiManager> apiManagerProvider;
    private final Provider<IAppCacheManager> appCacheManagerProvider;
    private final Provider<IAnalyticsManager> analyticsManagerProvider;

    public FiftyFiftyPresenter_Factory(
            MembersInjector<FiftyFiftyPresenter> fiftyFiftyPresenterMembersInjector,
            Provider<IApiManager> apiManagerProvider,
            Provider<IAppCacheManager> appCacheManagerProvider,
            Provider<IAnalyticsManager> analyticsManagerProvider) {
        this.fiftyFiftyPresenterMembersInjector = fiftyFiftyPresenterMembersInjector;
        this.apiManagerProvider = apiManagerProvider;
        this.appCacheManagerProvider = appCacheManagerProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    @Override
    public FiftyFiftyPresenter get() {
        // No instance is cached here, so every call yields a separate presenter whose manager
        // references are taken from the providers at call time.
        return MembersInjectors.injectMembers(
                fiftyFiftyPresenterMembersInjector,
                new FiftyFiftyPresenter(
                        apiManagerProvider.get(), appCacheManagerProvider.get(), analyticsManagerProvider.get()));
    }

    public static Factory<FiftyFiftyPresenter> create(
            MembersInjector<FiftyFiftyPresenter> fiftyFiftyPresenterMembersInjector,
            Provider<IApiManager> apiManagerProvider,
            Provider<IAppCacheManager> appCacheManagerProvider,
            Provider<IAnalyticsManager> analyticsManagerProvider) {
        return new FiftyFiftyPresenter_Factory(
                fiftyFiftyPresenterMembersInjector,
                apiManagerProvider,
                appCacheManagerProvider,
                analyticsManagerProvider);
    }
}
