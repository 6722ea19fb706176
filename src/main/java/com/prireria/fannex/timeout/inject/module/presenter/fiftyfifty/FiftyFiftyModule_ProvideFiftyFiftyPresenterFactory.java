/*
 * Dagger Factory that turns three providers (API manager, app cache manager and analytics manager)
 * into an IFiftyFiftyPresenter by calling FiftyFiftyModule.provideFiftyFiftyPresenter. Creating
 * the factory through create or the constructor only stores references. All the work happens in
 * get, which resolves every provider on each call and so builds a new presenter each time.
 */
package com.prireria.fannex.timeout.inject.module.presenter.fiftyfifty;

import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.manager.IAppCacheManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.fiftyfifty.IFiftyFiftyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FiftyFiftyModule_ProvideFiftyFiftyPresenterFactory implements Factory<IFiftyFiftyPresenter> {
  private final FiftyFiftyModule module;

  private final Provider<IApiManager> apiManagerProvider;

  /**
   * Sits between the API and analytics providers so that the fields follow the module method's
   * parameter order.
   */
  private final Provider<IAppCacheManager> appCacheManagerProvider;

  private final Provider<IAnalyticsManager> analyticsManagerProvider;

  public FiftyFiftyModule_ProvideFiftyFiftyPresenterFactory(FiftyFiftyModule module,
      Provider<IApiManager> apiManagerProvider,
      Provider<IAppCacheManager> appCacheManagerProvider,
      Provider<IAnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.apiManagerProvider = apiManagerProvider;
    this.appCacheManagerProvider = appCacheManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public IFiftyFiftyPresenter get() {
    // Providers are read left to right: API, then app cache, then analytics. A null result from
    // the module makes checkNotNull throw a NullPointerException carrying the message, rather than
    // returning null.
    return Preconditions.checkNotNull(
        module.provideFiftyFiftyPresenter(apiManagerProvider.get(), appCacheManagerProvider.get(), analyticsManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does the same as the constructor, with no argument checks.
   */
  public static Factory<IFiftyFiftyPresenter> create(FiftyFiftyModule module,
      Provider<IApiManager> apiManagerProvider,
      Provider<IAppCacheManager> appCacheManagerProvider,
      Provider<IAnalyticsManager> analyticsManagerProvider) {
    return new FiftyFiftyModule_ProvideFiftyFiftyPresenterFactory(module, apiManagerProvider, appCacheManagerProvider, analyticsManagerProvider);
  }
}
