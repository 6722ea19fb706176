/*
 * Adapts MapModule.provideMapPresenter to Dagger's Factory interface, holding the module plus
 * providers for the API and analytics managers. Each get() resolves both providers anew and asks
 * the module for a MapPresenter, so no instance is cached here.
 */
package com.prireria.fannex.timeout.inject.module.presenter.map;

import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.map.IMapPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapModule_ProvideMapPresenterFactory implements Factory<IMapPresenter> {
  private final MapModule module;

  private final Provider<IApiManager> apiManagerProvider;

  private final Provider<IAnalyticsManager> analyticsManagerProvider;

  public MapModule_ProvideMapPresenterFactory(MapModule module,
      Provider<IApiManager> apiManagerProvider,
      Provider<IAnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.apiManagerProvider = apiManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public IMapPresenter get() {
    // The providers are queried on every call, and checkNotNull turns a null presenter from the
    // module into a NullPointerException carrying the given message.
    return Preconditions.checkNotNull(module.provideMapPresenter(apiManagerProvider.get(), analyticsManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMapPresenter> create(MapModule module,
      Provider<IApiManager> apiManagerProvider,
      Provider<IAnalyticsManager> analyticsManagerProvider) {
    return new MapModule_ProvideMapPresenterFactory(module, apiManagerProvider, analyticsManagerProvider);
  }
}
