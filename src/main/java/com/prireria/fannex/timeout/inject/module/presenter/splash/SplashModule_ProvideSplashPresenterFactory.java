/*
 * Provider for ISplashPresenter that holds the SplashModule and one Provider per dependency. On
 * each get() it asks every provider for a value and passes the five results to
 * SplashModule.provideSplashPresenter. Nothing is cached in this class: both the dependency
 * lookups and the module call repeat on every get(), so any sharing of the presenter or its
 * collaborators depends on the providers passed in. The static create method is a second entry
 * point that only wraps the constructor.
 */
package com.prireria.fannex.timeout.inject.module.presenter.splash;

import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.manager.IAppCacheManager;
import com.prireria.fannex.timeout.manager.IApplicationStateManager;
import com.prireria.fannex.timeout.manager.IPreferenceManager;
import com.prireria.fannex.timeout.receiver.INetworkStateReceiver;
import com.prireria.fannex.timeout.ui.mvp.presenter.splash.ISplashPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvideSplashPresenterFactory implements Factory<ISplashPresenter> {
  private final SplashModule module;

  private final Provider<IApiManager> apiManagerProvider;

  private final Provider<IPreferenceManager> preferenceManagerProvider;

  private final Provider<INetworkStateReceiver> networkStateReceiverProvider;

  private final Provider<IApplicationStateManager> applicationStateManagerProvider;

  private final Provider<IAppCacheManager> appCacheManagerProvider;

  /**
   * Providers are stored, not invoked, so no dependency is obtained until the first get(); each
   * stored provider feeds the same-named argument position in get().
   */
  public SplashModule_ProvideSplashPresenterFactory(
      SplashModule module,
      Provider<IApiManager> apiManagerProvider,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<INetworkStateReceiver> networkStateReceiverProvider,
      Provider<IApplicationStateManager> applicationStateManagerProvider,
      Provider<IAppCacheManager> appCacheManagerProvider) {
    this.module = module;
    this.apiManagerProvider = apiManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.networkStateReceiverProvider = networkStateReceiverProvider;
    this.applicationStateManagerProvider = applicationStateManagerProvider;
    this.appCacheManagerProvider = appCacheManagerProvider;
  }

  @Override
  public ISplashPresenter get() {
    // Arguments are evaluated left to right, so the API manager is requested first and the cache
    // manager last; a null presenter from the module makes checkNotNull throw NullPointerException
    // with the message given.
    return Preconditions.checkNotNull(
        module.provideSplashPresenter(
            apiManagerProvider.get(),
            preferenceManagerProvider.get(),
            networkStateReceiverProvider.get(),
            applicationStateManagerProvider.get(),
            appCacheManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISplashPresenter> create(
      SplashModule module,
      Provider<IApiManager> apiManagerProvider,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<INetworkStateReceiver> networkStateReceiverProvider,
      Provider<IApplicationStateManager> applicationStateManagerProvider,
      Provider<IAppCacheManager> appCacheManagerProvider) {
    return new SplashModule_ProvideSplashPresenterFactory(
        module,
        apiManagerProvider,
        preferenceManagerProvider,
        networkStateReceiverProvider,
        applicationStateManagerProvider,
        appCacheManagerProvider);
  }
}
