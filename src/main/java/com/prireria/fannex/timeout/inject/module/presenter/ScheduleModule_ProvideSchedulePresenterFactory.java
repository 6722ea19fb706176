/*
 * Dagger factory for the schedule presenter. Each get() reads the API manager and then the
 * analytics manager from their providers and passes them to the module. It returns a new
 * presenter, or throws NullPointerException if the module returns null.
 */
package com.prireria.fannex.timeout.inject.module.presenter;

import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.schedule.ISchedulePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScheduleModule_ProvideSchedulePresenterFactory implements Factory<ISchedulePresenter> {
  private final ScheduleModule module;

  private final Provider<IApiManager> apiManagerProvider;

  private final Provider<IAnalyticsManager> analyticsManagerProvider;

  public ScheduleModule_ProvideSchedulePresenterFactory(ScheduleModule module,
      Provider<IApiManager> apiManagerProvider,
      Provider<IAnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.apiManagerProvider = apiManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Providers are resolved on every call, so this factory shares nothing between presenters.
   */
  @Override public ISchedulePresenter get() {
    return Preconditions.checkNotNull(
        module.provideSchedulePresenter(apiManagerProvider.get(), analyticsManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; every later get() uses the providers given here.
   */
  public static Factory<ISchedulePresenter> create(ScheduleModule module,
      Provider<IApiManager> apiManagerProvider,
      Provider<IAnalyticsManager> analyticsManagerProvider) {
    return new ScheduleModule_ProvideSchedulePresenterFactory(module, apiManagerProvider, analyticsManagerProvider);
  }
}
