/*
 * Fills CheckInFragment's two @Inject fields, presenter and appCacheManager, from the providers
 * given at construction. get() is called on each provider at injection time, not earlier.
 * injectMembers rejects a null instance and sets both fields; the static helpers set one field
 * each from a provider passed per call.
 */
package com.prireria.fannex.timeout.ui.fragment.checkin;

import com.prireria.fannex.timeout.manager.IAppCacheManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.checkIn.ICheckInPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckInFragment_MembersInjector
        implements MembersInjector<CheckInFragment> {

    private final Provider<ICheckInPresenter> presenterProvider;
    private final Provider<IAppCacheManager> appCacheManagerProvider;

    public CheckInFragment_MembersInjector(Provider<ICheckInPresenter> presenterProvider,
                                           Provider<IAppCacheManager> appCacheManagerProvider) {
        this.presenterProvider = presenterProvider;
        this.appCacheManagerProvider = appCacheManagerProvider;
    }

    public static MembersInjector<CheckInFragment> create(Provider<ICheckInPresenter> presenterProvider,
                                                          Provider<IAppCacheManager>  appCacheManagerProvider) {
        return new CheckInFragment_MembersInjector(
                presenterProvider,
                appCacheManagerProvider);
    }

    @Override
    public void injectMembers(CheckInFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls get() again, so whether the fragment receives a shared or a new
        // object is up to the provider.
        instance.presenter = presenterProvider.get();
        instance.appCacheManager = appCacheManagerProvider.get();
    }

    public static void injectPresenter(CheckInFragment instance, Provider<ICheckInPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectAppCacheManager(CheckInFragment instance, Provider<IAppCacheManager> appCacheManagerProvider) {
        instance.appCacheManager = appCacheManagerProvider.get();
    }
}
