/*
 * Builds AlertsPresenter instances for Dagger: each get() asks both providers for a manager and
 * passes them to the constructor. It then hands the new object to the members injector before
 * returning it.
 */
package com.prireria.fannex.timeout.ui.mvp.presenter.alerts.list;

import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.manager.IApiManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AlertsPresenter_Factory implements Factory<AlertsPresenter> {
  /**
   * Applied after construction, so any field or method injection on the presenter runs once its
   * constructor arguments are set.
   */
  private final MembersInjector<AlertsPresenter> alertsPresenterMembersInjector;
  private final Provider<IApiManager> apiManagerProvider;
  private final Provider<IAnalyticsManager> analyticsManagerProvider;

  public AlertsPresenter_Factory(
      MembersInjector<AlertsPresenter> alertsPresenterMembersInjector,
      Provider<IApiManager> apiManagerProvider,
      Provider<IAnalyticsManager> analyticsManagerProvider) {
    this.alertsPresenterMembersInjector = alertsPresenterMembersInjector;
    this.apiManagerProvider = apiManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public AlertsPresenter get() {
    return MembersInjectors.injectMembers(
        alertsPresenterMembersInjector,
        new AlertsPresenter(apiManagerProvider.get(), analyticsManagerProvider.get()));
  }

  /**
   * Static entry point that only wraps the three arguments; nothing is resolved until get() is
   * called.
   */
  public static Factory<AlertsPresenter> create(
      MembersInjector<AlertsPresenter> alertsPresenterMembersInjector,
      Provider<IApiManager> apiManagerProvider,
      Provider<IAnalyticsManager> analyticsManagerProvider) {
    return new AlertsPresenter_Factory(
        alertsPresenterMembersInjector, apiManagerProvider, analyticsManagerProvider);
  }
}
