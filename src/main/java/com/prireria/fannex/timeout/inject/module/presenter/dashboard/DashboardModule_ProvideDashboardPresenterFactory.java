/*
 * Lets Dagger obtain IDashboardPresenter instances from DashboardModule. The constructor, or
 * create, stores the module and one Provider for each dependency. Each get() then pulls a value
 * from all four providers, hands them to provideDashboardPresenter and rejects a null result.
 * Nothing is kept between calls: the providers decide whether dependencies are shared, and the
 * module method decides that the presenter is new.
 */
package com.prireria.fannex.timeout.inject.module.presenter.dashboard;

import com.prireria.fannex.timeout.bus.ISpecificBus;
import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.manager.IAppCacheManager;
import com.prireria.fannex.timeout.manager.IPreferenceManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.dashboard.IDashboardPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvideDashboardPresenterFactory implements Factory<IDashboardPresenter> {
  private final DashboardModule module;
  private final Provider<IPreferenceManager> preferenceManagerProvider;
  private final Provider<IAppCacheManager> appCacheManagerProvider;
  private final Provider<ISpecificBus> busProvider;
  private final Provider<IAnalyticsManager> analyticsManagerProvider;

  /**
   * All fields are final and set only here, so the module and providers chosen at construction
   * serve the factory for its whole life.
   */
  public DashboardModule_ProvideDashboardPresenterFactory(DashboardModule module,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<IAppCacheManager> appCacheManagerProvider, Provider<ISpecificBus> busProvider,
      Provider<IAnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.appCacheManagerProvider = appCacheManagerProvider;
    this.busProvider = busProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public IDashboardPresenter get() {
    // Providers are read left to right in argument order. If provideDashboardPresenter returns
    // null, checkNotNull throws NullPointerException with this message instead of handing null to
    // the caller.
    return Preconditions.checkNotNull(
        module.provideDashboardPresenter(preferenceManagerProvider.get(), appCacheManagerProvider.get(), busProvider.get(), analyticsManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand that builds the same factory as the constructor, from the same five
   * arguments.
   */
  public static Factory<IDashboardPresenter> create(DashboardModule module,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<IAppCacheManager> appCacheManagerProvider, Provider<ISpecificBus> busProvider,
      Provider<IAnalyticsManager> analyticsManagerProvider) {
    return new DashboardModule_ProvideDashboardPresenterFactory(module, preferenceManagerProvider, appCacheManagerProvider, busProvider, analyticsManagerProvider);
  }
}
