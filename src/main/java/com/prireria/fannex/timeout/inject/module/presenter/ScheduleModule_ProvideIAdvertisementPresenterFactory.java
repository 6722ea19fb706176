/*
 * Dagger factory for the advertisement presenter. get() takes the analytics manager and then the
 * advertisement manager from their providers and calls the module. It throws NullPointerException
 * if the module returns null, and builds a new presenter on every call. The static proxy lets
 * same-package code reach the module's protected method with plain arguments, skipping both
 * providers and the null check.
 */
package com.prireria.fannex.timeout.inject.module.presenter;

import com.prireria.fannex.timeout.manager.IAdvertisementManager;
import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.IAdvertisementPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScheduleModule_ProvideIAdvertisementPresenterFactory implements Factory<IAdvertisementPresenter> {
  private final ScheduleModule module;

  private final Provider<IAnalyticsManager> analyticsManagerProvider;

  /**
   * This manager is only captured inside the callback the module builds; the presenter never
   * receives it.
   */
  private final Provider<IAdvertisementManager> advertisementManagerProvider;

  public ScheduleModule_ProvideIAdvertisementPresenterFactory(ScheduleModule module,
      Provider<IAnalyticsManager> analyticsManagerProvider,
      Provider<IAdvertisementManager> advertisementManagerProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.advertisementManagerProvider = advertisementManagerProvider;
  }

  @Override public IAdvertisementPresenter get() {
    return Preconditions.checkNotNull(
        module.provideIAdvertisementPresenter(analyticsManagerProvider.get(), advertisementManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAdvertisementPresenter> create(ScheduleModule module,
      Provider<IAnalyticsManager> analyticsManagerProvider,
      Provider<IAdvertisementManager> advertisementManagerProvider) {
    return new ScheduleModule_ProvideIAdvertisementPresenterFactory(module, analyticsManagerProvider, advertisementManagerProvider);
  }

  /**
   * Returns whatever the module gives, including null.
   */
  public static IAdvertisementPresenter proxyProvideIAdvertisementPresenter(ScheduleModule instance,
      IAnalyticsManager analyticsManager, IAdvertisementManager advertisementManager) {
    return instance.provideIAdvertisementPresenter(analyticsManager, advertisementManager);
  }
}
