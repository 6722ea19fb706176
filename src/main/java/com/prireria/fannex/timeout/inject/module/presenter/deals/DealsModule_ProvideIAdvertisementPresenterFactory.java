/*
 * Produces IAdvertisementPresenter instances from DealsModule, each tied to fetchAdvDealsList
 * through the callback the module builds. get() draws new values from the analytics and
 * advertisement providers every time and forwards them. create is shorthand for the constructor.
 * proxyProvideIAdvertisementPresenter invokes the module method directly with managers the caller
 * passes.
 */
package com.prireria.fannex.timeout.inject.module.presenter.deals;

import com.prireria.fannex.timeout.manager.IAdvertisementManager;
import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.IAdvertisementPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DealsModule_ProvideIAdvertisementPresenterFactory implements Factory<IAdvertisementPresenter> {
  private final DealsModule module;
  private final Provider<IAnalyticsManager> analyticsManagerProvider;
  private final Provider<IAdvertisementManager> advertisementManagerProvider;

  public DealsModule_ProvideIAdvertisementPresenterFactory(DealsModule module,
      Provider<IAnalyticsManager> analyticsManagerProvider,
      Provider<IAdvertisementManager> advertisementManagerProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.advertisementManagerProvider = advertisementManagerProvider;
  }

  @Override
  public IAdvertisementPresenter get() {
    // Each call reads both providers again. A null result from the module throws
    // NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.provideIAdvertisementPresenter(analyticsManagerProvider.get(), advertisementManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAdvertisementPresenter> create(DealsModule module,
      Provider<IAnalyticsManager> analyticsManagerProvider,
      Provider<IAdvertisementManager> advertisementManagerProvider) {
    return new DealsModule_ProvideIAdvertisementPresenterFactory(module, analyticsManagerProvider, advertisementManagerProvider);
  }

  /**
   * Skips the providers and the null check that get() applies, so whatever the module returns,
   * null included, passes straight to the caller.
   */
  public static IAdvertisementPresenter proxyProvideIAdvertisementPresenter(DealsModule instance,
      IAnalyticsManager analyticsManager, IAdvertisementManager advertisementManager) {
    return instance.provideIAdvertisementPresenter(analyticsManager, advertisementManager);
  }
}
