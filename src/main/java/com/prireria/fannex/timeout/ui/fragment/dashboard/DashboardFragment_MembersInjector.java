/*
 * Sets the four injected fields of DashboardFragment from their providers. injectMembers fills all
 * four in one pass. The static methods each set one field from a given provider, covering
 * dashboardPresenter, appCacheManager and stateManager. The fields are assigned directly, so they
 * must stay visible to this package.
 */
package com.prireria.fannex.timeout.ui.fragment.dashboard;

import com.prireria.fannex.timeout.manager.IAppCacheManager;
import com.prireria.fannex.timeout.manager.IApplicationStateManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.IAdvertisementPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.dashboard.IDashboardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of DashboardFragment, including advertisementPresenter from the base
 * class.
 */
public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
  private final Provider<IAdvertisementPresenter> advertisementPresenterProvider;

  private final Provider<IDashboardPresenter> dashboardPresenterProvider;

  private final Provider<IApplicationStateManager> stateManagerProvider;

  private final Provider<IAppCacheManager> appCacheManagerProvider;

  /**
   * The providers are only stored here; no value is fetched until injection runs.
   */
  public DashboardFragment_MembersInjector(
      Provider<IAdvertisementPresenter> advertisementPresenterProvider,
      Provider<IDashboardPresenter> dashboardPresenterProvider,
      Provider<IApplicationStateManager> stateManagerProvider,
      Provider<IAppCacheManager> appCacheManagerProvider) {
    this.advertisementPresenterProvider = advertisementPresenterProvider;
    this.dashboardPresenterProvider = dashboardPresenterProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.appCacheManagerProvider = appCacheManagerProvider;
  }

  public static MembersInjector<DashboardFragment> create(
      Provider<IAdvertisementPresenter> advertisementPresenterProvider,
      Provider<IDashboardPresenter> dashboardPresenterProvider,
      Provider<IApplicationStateManager> stateManagerProvider,
      Provider<IAppCacheManager> appCacheManagerProvider) {
    return new DashboardFragment_MembersInjector(
        advertisementPresenterProvider,
        dashboardPresenterProvider,
        stateManagerProvider,
        appCacheManagerProvider);
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    // A null fragment fails at once with an explicit message instead of failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get call asks its provider, which may return a new or a shared instance depending on
    // its scope. The base-class field is set first, then the three fragment fields.
    instance.advertisementPresenter = advertisementPresenterProvider.get();
    instance.dashboardPresenter = dashboardPresenterProvider.get();
    instance.stateManager = stateManagerProvider.get();
    instance.appCacheManager = appCacheManagerProvider.get();
  }

  /**
   * Sets only dashboardPresenter; the other fields keep whatever values they had.
   */
  public static void injectDashboardPresenter(
      DashboardFragment instance, Provider<IDashboardPresenter> dashboardPresenterProvider) {
    instance.dashboardPresenter = dashboardPresenterProvider.get();
  }

  /**
   * Sets only appCacheManager from the given provider.
   */
  public static void injectAppCacheManager(
      DashboardFragment instance, Provider<IAppCacheManager> appCacheManagerProvider) {
    instance.appCacheManager = appCacheManagerProvider.get();
  }

  /**
   * Sets only stateManager from the given provider.
   */
  public static void injectStateManager(
      DashboardFragment instance, Provider<IApplicationStateManager> stateManagerProvider) {
    instance.stateManager = stateManagerProvider.get();
  }
}
