/*
 * Dagger factory for the alert-details advertisement presenter. Each get() call fetches the
 * analytics manager and then the advertisement manager from their providers, and hands both to
 * AlertModule.provideIAdvertisementPresenter. Besides the create shortcut, a static proxy calls
 * the same module method with instances that are already resolved, skipping the providers and the
 * null check.
 */
package com.prireria.fannex.timeout.inject.module.presenter.alerts;

import com.prireria.fannex.timeout.manager.IAdvertisementManager;
import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.IAdvertisementPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertModule_ProvideIAdvertisementPresenterFactory
    implements Factory<IAdvertisementPresenter> {
  private final AlertModule module;

  private final Provider<IAnalyticsManager> analyticsManagerProvider;

  private final Provider<IAdvertisementManager> advertisementManagerProvider;

  public AlertModule_ProvideIAdvertisementPresenterFactory(
      AlertModule module,
      Provider<IAnalyticsManager> analyticsManagerProvider,
      Provider<IAdvertisementManager> advertisementManagerProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.advertisementManagerProvider = advertisementManagerProvider;
  }

  @Override
  public IAdvertisementPresenter get() {
    // Both providers are queried on every call, so whether the dependencies are shared depends on
    // how each one is bound in the graph. A null presenter becomes a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideIAdvertisementPresenter(
            analyticsManagerProvider.get(), advertisementManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAdvertisementPresenter> create(
      AlertModule module,
      Provider<IAnalyticsManager> analyticsManagerProvider,
      Provider<IAdvertisementManager> advertisementManagerProvider) {
    return new AlertModule_ProvideIAdvertisementPresenterFactory(
        module, analyticsManagerProvider, advertisementManagerProvider);
  }

  /**
   * Calls the module method directly with already resolved arguments; unlike get(), it returns
   * whatever the module returns, including null.
   */
  public static IAdvertisementPresenter proxyProvideIAdvertisementPresenter(
      AlertModule instance,
      IAnalyticsManager analyticsManager,
      IAdvertisementManager advertisementManager) {
    return instance.provideIAdvertisementPresenter(analyticsManager, advertisementManager);
  }
}
