/*
 * Dagger Factory that yields an IFanPicsPresenter by taking an API manager and an analytics
 * manager from their providers and passing them to FanPicsModule.provideFanPicsPresenter. The
 * constructor and create only store references, and nothing is cached, so each get call builds
 * whatever the module method returns at that moment.
 */
package com.prireria.fannex.timeout.inject.module.presenter.fan;

import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.fanpics.IFanPicsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FanPicsModule_ProvideFanPicsPresenterFactory implements Factory<IFanPicsPresenter> {
  /**
   * Module instance whose provider method runs on every get call.
   */
  private final FanPicsModule module;

  private final Provider<IApiManager> apiManagerProvider;

  private final Provider<IAnalyticsManager> analyticsManagerProvider;

  public FanPicsModule_ProvideFanPicsPresenterFactory(FanPicsModule module,
      Provider<IApiManager> apiManagerProvider,
      Provider<IAnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.apiManagerProvider = apiManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public IFanPicsPresenter get() {
    // Each call asks both providers afresh, the API manager first and then analytics; if the
    // module returns null, checkNotNull throws a NullPointerException with this message instead of
    // handing null to the caller.
    return Preconditions.checkNotNull(
        module.provideFanPicsPresenter(apiManagerProvider.get(), analyticsManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor; it adds no checks on its arguments.
   */
  public static Factory<IFanPicsPresenter> create(FanPicsModule module,
      Provider<IApiManager> apiManagerProvider,
      Provider<IAnalyticsManager> analyticsManagerProvider) {
    return new FanPicsModule_ProvideFanPicsPresenterFactory(module, apiManagerProvider, analyticsManagerProvider);
  }
}
