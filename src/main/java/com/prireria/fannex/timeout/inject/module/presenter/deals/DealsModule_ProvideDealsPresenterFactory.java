/*
 * Factory for IDealsPresenter. It holds DealsModule plus providers for the API and analytics
 * managers. Each get() resolves both providers, calls provideDealsPresenter with them in that
 * order and checks the result. No presenter is reused, because the module method creates one with
 * new each time. create is a static equivalent of the constructor.
 */
package com.prireria.fannex.timeout.inject.module.presenter.deals;

import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.deals.list.IDealsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DealsModule_ProvideDealsPresenterFactory implements Factory<IDealsPresenter> {
  private final DealsModule module;
  private final Provider<IApiManager> apiManagerProvider;
  private final Provider<IAnalyticsManager> analyticsManagerProvider;

  public DealsModule_ProvideDealsPresenterFactory(DealsModule module,
      Provider<IApiManager> apiManagerProvider,
      Provider<IAnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.apiManagerProvider = apiManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public IDealsPresenter get() {
    // The API manager is resolved before the analytics manager. A null presenter from the module
    // makes checkNotNull throw NullPointerException with the message.
    return Preconditions.checkNotNull(
        module.provideDealsPresenter(apiManagerProvider.get(), analyticsManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDealsPresenter> create(DealsModule module,
      Provider<IApiManager> apiManagerProvider,
      Provider<IAnalyticsManager> analyticsManagerProvider) {
    return new DealsModule_ProvideDealsPresenterFactory(module, apiManagerProvider, analyticsManagerProvider);
  }
}
