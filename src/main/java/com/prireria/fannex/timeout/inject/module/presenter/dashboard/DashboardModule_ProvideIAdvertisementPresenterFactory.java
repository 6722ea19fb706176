/*
 * Produces IAdvertisementPresenter instances from DashboardModule's advertisement provider. On
 * every call, get() resolves the analytics and advertisement managers from their providers and
 * forwards them, so each call builds a new presenter bound to fetchAdvGamedayHome. create is a
 * static shorthand for the constructor. proxyProvideIAdvertisementPresenter calls the module
 * method with managers the caller already holds.
 */
package com.prireria.fannex.timeout.inject.module.presenter.dashboard;

import com.prireria.fannex.timeout.manager.IAdvertisementManager;
import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.IAdvertisementPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvideIAdvertisementPresenterFactory implements Factory<IAdvertisementPresenter> {
  private final DashboardModule module;
  private final Provider<IAnalyticsManager> analyticsManagerProvider;
  private final Provider<IAdvertisementManager> advertisementManagerProvider;

  public DashboardModule_ProvideIAdvertisementPresenterFactory(DashboardModule module,
      Provider<IAnalyticsManager> analyticsManagerProvider,
      Provider<IAdvertisementManager> advertisementManagerProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.advertisementManagerProvider = advertisementManagerProvider;
  }

  @Override
  public IAdvertisementPresenter get() {
    // A null from the module method becomes a NullPointerException carrying the message, so get()
    // never returns null.
    return Preconditions.checkNotNull(
        module.provideIAdvertisementPresenter(analyticsManagerProvider.get(), advertisementManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAdvertisementPresenter> create(DashboardModule module,
      Provider<IAnalyticsManager> analyticsManagerProvider,
      Provider<IAdvertisementManager> advertisementManagerProvider) {
    return new DashboardModule_ProvideIAdvertisementPresenterFactory(module, analyticsManagerProvider, advertisementManagerProvider);
  }

  /**
   * Unlike get(), this skips both the providers and the null check, so the caller receives
   * whatever the module returns, null included.
   */
  public static IAdvertisementPresenter proxyProvideIAdvertisementPresenter(DashboardModule instance,
      IAnalyticsManager analyticsManager, IAdvertisementManager advertisementManager) {
    return instance.provideIAdvertisementPresenter(analyticsManager, advertisementManager);
  }
}
