/*
 * Produces IAdvertisementPresenter instances from DealModule, so each presenter it returns routes
 * its OnChooseSponsorship callback to fetchAdvDealsDetail. get() asks both providers for fresh
 * values on every call and passes them on in analytics-then-advertisement order. create only wraps
 * the constructor. proxyProvideIAdvertisementPresenter reaches the same module method with
 * managers supplied directly.
 */
package com.prireria.fannex.timeout.inject.module.presenter.deals;

import com.prireria.fannex.timeout.manager.IAdvertisementManager;
import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.IAdvertisementPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DealModule_ProvideIAdvertisementPresenterFactory implements Factory<IAdvertisementPresenter> {
  private final DealModule module;
  private final Provider<IAnalyticsManager> analyticsManagerProvider;
  private final Provider<IAdvertisementManager> advertisementManagerProvider;

  public DealModule_ProvideIAdvertisementPresenterFactory(DealModule module,
      Provider<IAnalyticsManager> analyticsManagerProvider,
      Provider<IAdvertisementManager> advertisementManagerProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.advertisementManagerProvider = advertisementManagerProvider;
  }

  @Override
  public IAdvertisementPresenter get() {
    // If provideIAdvertisementPresenter yields null, Preconditions.checkNotNull throws
    // NullPointerException with this message rather than returning it.
    return Preconditions.checkNotNull(
        module.provideIAdvertisementPresenter(analyticsManagerProvider.get(), advertisementManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAdvertisementPresenter> create(DealModule module,
      Provider<IAnalyticsManager> analyticsManagerProvider,
      Provider<IAdvertisementManager> advertisementManagerProvider) {
    return new DealModule_ProvideIAdvertisementPresenterFactory(module, analyticsManagerProvider, advertisementManagerProvider);
  }

  /**
   * Goes straight to the module method without providers or a null check, so a null return reaches
   * the caller unchanged.
   */
  public static IAdvertisementPresenter proxyProvideIAdvertisementPresenter(DealModule instance,
      IAnalyticsManager analyticsManager, IAdvertisementManager advertisementManager) {
    return instance.provideIAdvertisementPresenter(analyticsManager, advertisementManager);
  }
}
