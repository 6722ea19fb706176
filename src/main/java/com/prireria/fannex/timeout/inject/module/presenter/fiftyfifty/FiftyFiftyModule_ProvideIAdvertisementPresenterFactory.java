/*
 * Dagger Factory for the fifty-fifty IAdvertisementPresenter. get resolves an analytics manager
 * and an advertisement manager and hands them to FiftyFiftyModule.provideIAdvertisementPresenter,
 * which ties the presenter to the fifty-fifty sponsorship fetch. The static proxy calls the same
 * protected module method directly with instances that are already built. It skips the providers
 * and the null check, and it can reach the protected method because it lives in the module's
 * package.
 */
package com.prireria.fannex.timeout.inject.module.presenter.fiftyfifty;

import com.prireria.fannex.timeout.manager.IAdvertisementManager;
import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.IAdvertisementPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FiftyFiftyModule_ProvideIAdvertisementPresenterFactory implements Factory<IAdvertisementPresenter> {
  private final FiftyFiftyModule module;

  private final Provider<IAnalyticsManager> analyticsManagerProvider;

  /**
   * Kept after the analytics provider to match the module method's parameter order.
   */
  private final Provider<IAdvertisementManager> advertisementManagerProvider;

  public FiftyFiftyModule_ProvideIAdvertisementPresenterFactory(FiftyFiftyModule module,
      Provider<IAnalyticsManager> analyticsManagerProvider,
      Provider<IAdvertisementManager> advertisementManagerProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.advertisementManagerProvider = advertisementManagerProvider;
  }

  @Override
  public IAdvertisementPresenter get() {
    // Analytics is resolved before the advertisement manager. A null presenter from the module
    // raises a NullPointerException with the message.
    return Preconditions.checkNotNull(
        module.provideIAdvertisementPresenter(analyticsManagerProvider.get(), advertisementManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAdvertisementPresenter> create(FiftyFiftyModule module,
      Provider<IAnalyticsManager> analyticsManagerProvider,
      Provider<IAdvertisementManager> advertisementManagerProvider) {
    return new FiftyFiftyModule_ProvideIAdvertisementPresenterFactory(module, analyticsManagerProvider, advertisementManagerProvider);
  }

  /**
   * Gives callers that already hold concrete managers a way to reach the protected provider
   * method. It returns exactly what the module returns, with no null check.
   */
  public static IAdvertisementPresenter proxyProvideIAdvertisementPresenter(FiftyFiftyModule instance,
      IAnalyticsManager analyticsManager, IAdvertisementManager advertisementManager) {
    return instance.provideIAdvertisementPresenter(analyticsManager, advertisementManager);
  }
}
