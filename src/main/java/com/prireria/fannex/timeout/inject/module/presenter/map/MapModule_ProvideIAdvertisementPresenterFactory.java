/*
 * Adapts MapModule.provideIAdvertisementPresenter to Dagger's Factory interface. The factory holds
 * the module and providers for the analytics and advertisement managers. On each get() it pulls
 * both managers from their providers and passes them to the module. create is the way to build the
 * factory, and the static proxy calls the same module method with arguments that are already
 * resolved, bypassing the providers.
 */
package com.prireria.fannex.timeout.inject.module.presenter.map;

import com.prireria.fannex.timeout.manager.IAdvertisementManager;
import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.IAdvertisementPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapModule_ProvideIAdvertisementPresenterFactory implements Factory<IAdvertisementPresenter> {
  private final MapModule module;

  private final Provider<IAnalyticsManager> analyticsManagerProvider;

  private final Provider<IAdvertisementManager> advertisementManagerProvider;

  public MapModule_ProvideIAdvertisementPresenterFactory(MapModule module,
      Provider<IAnalyticsManager> analyticsManagerProvider,
      Provider<IAdvertisementManager> advertisementManagerProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.advertisementManagerProvider = advertisementManagerProvider;
  }

  @Override
  public IAdvertisementPresenter get() {
    // Arguments are evaluated left to right, analytics manager first. Each call builds a new
    // presenter, and a null result becomes a NullPointerException.
    return Preconditions.checkNotNull(module.provideIAdvertisementPresenter(analyticsManagerProvider.get(), advertisementManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAdvertisementPresenter> create(MapModule module,
      Provider<IAnalyticsManager> analyticsManagerProvider,
      Provider<IAdvertisementManager> advertisementManagerProvider) {
    return new MapModule_ProvideIAdvertisementPresenterFactory(module, analyticsManagerProvider, advertisementManagerProvider);
  }

  /**
   * Proxies {@link MapModule#provideIAdvertisementPresenter(IAnalyticsManager, IAdvertisementManager)}.
   */
  public static IAdvertisementPresenter proxyProvideIAdvertisementPresenter(MapModule instance,
      IAnalyticsManager analyticsManager, IAdvertisementManager advertisementManager) {
    // Unlike get(), this path applies no null check to the module's result.
    return instance.provideIAdvertisementPresenter(analyticsManager, advertisementManager);
  }
}
