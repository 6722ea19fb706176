/*
 * Provider for IAdvertisementPresenter that, on every get(), forwards the analytics and
 * advertisement managers from its stored providers into
 * StandingsModule.provideIAdvertisementPresenter. Besides get() and the static create wrapper, it
 * exposes a static proxy that calls the module method with arguments that are already resolved.
 */
package com.prireria.fannex.timeout.inject.module.presenter.standings;

import com.prireria.fannex.timeout.manager.IAdvertisementManager;
import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.IAdvertisementPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StandingsModule_ProvideIAdvertisementPresenterFactory implements Factory<IAdvertisementPresenter> {
  private final StandingsModule module;

  private final Provider<IAnalyticsManager> analyticsManagerProvider;

  private final Provider<IAdvertisementManager> advertisementManagerProvider;

  public StandingsModule_ProvideIAdvertisementPresenterFactory(
      StandingsModule module,
      Provider<IAnalyticsManager> analyticsManagerProvider,
      Provider<IAdvertisementManager> advertisementManagerProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.advertisementManagerProvider = advertisementManagerProvider;
  }

  @Override
  public IAdvertisementPresenter get() {
    // The analytics manager is fetched before the advertisement manager, matching the module
    // method's parameter order; a null result triggers NullPointerException from checkNotNull.
    return Preconditions.checkNotNull(
        module.provideIAdvertisementPresenter(
            analyticsManagerProvider.get(), advertisementManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAdvertisementPresenter> create(
      StandingsModule module,
      Provider<IAnalyticsManager> analyticsManagerProvider,
      Provider<IAdvertisementManager> advertisementManagerProvider) {
    return new StandingsModule_ProvideIAdvertisementPresenterFactory(
        module, analyticsManagerProvider, advertisementManagerProvider);
  }

  /**
   * Unlike get(), this path applies no null check to the returned presenter and uses no providers,
   * so the caller must supply both managers.
   */
  public static IAdvertisementPresenter proxyProvideIAdvertisementPresenter(
      StandingsModule instance,
      IAnalyticsManager analyticsManager,
      IAdvertisementManager advertisementManager) {
    return instance.provideIAdvertisementPresenter(analyticsManager, advertisementManager);
  }
}
