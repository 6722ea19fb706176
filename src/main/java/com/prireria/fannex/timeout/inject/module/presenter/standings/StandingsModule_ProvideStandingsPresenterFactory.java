/*
 * Provider for IStandingsPresenter that, each time get() runs, resolves the API and analytics
 * managers from the providers fixed at construction and passes them to
 * StandingsModule.provideStandingsPresenter. This class caches neither the dependencies nor the
 * presenter, so every get() call reaches the module method.
 */
package com.prireria.fannex.timeout.inject.module.presenter.standings;

import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.standings.IStandingsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StandingsModule_ProvideStandingsPresenterFactory implements Factory<IStandingsPresenter> {
  private final StandingsModule module;

  private final Provider<IApiManager> apiManagerProvider;

  private final Provider<IAnalyticsManager> analyticsManagerProvider;

  public StandingsModule_ProvideStandingsPresenterFactory(
      StandingsModule module,
      Provider<IApiManager> apiManagerProvider,
      Provider<IAnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.apiManagerProvider = apiManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public IStandingsPresenter get() {
    // A null result from the module method makes checkNotNull throw NullPointerException carrying
    // the message below, instead of returning null to the injection site.
    return Preconditions.checkNotNull(
        module.provideStandingsPresenter(apiManagerProvider.get(), analyticsManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IStandingsPresenter> create(
      StandingsModule module,
      Provider<IApiManager> apiManagerProvider,
      Provider<IAnalyticsManager> analyticsManagerProvider) {
    return new StandingsModule_ProvideStandingsPresenterFactory(
        module, apiManagerProvider, analyticsManagerProvider);
  }
}
