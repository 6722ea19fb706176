/*
 * Dagger factory producing an IAlertsPresenter each time get() is called, by resolving the API
 * manager and then the analytics manager from their providers and passing them to
 * AlertsModule.provideAlertsPresenter. It holds only the module and the two providers, all set
 * once in the constructor.
 */
package com.prireria.fannex.timeout.inject.module.presenter.alerts;

import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.alerts.list.IAlertsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertsModule_ProvideAlertsPresenterFactory implements Factory<IAlertsPresenter> {
  private final AlertsModule module;

  private final Provider<IApiManager> apiManagerProvider;

  private final Provider<IAnalyticsManager> analyticsManagerProvider;

  public AlertsModule_ProvideAlertsPresenterFactory(
      AlertsModule module,
      Provider<IApiManager> apiManagerProvider,
      Provider<IAnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.apiManagerProvider = apiManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public IAlertsPresenter get() {
    // The arguments follow the module method's signature, with the API manager first and analytics
    // second; a null return is rejected with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideAlertsPresenter(apiManagerProvider.get(), analyticsManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut to the constructor that takes its arguments in the same order.
   */
  public static Factory<IAlertsPresenter> create(
      AlertsModule module,
      Provider<IApiManager> apiManagerProvider,
      Provider<IAnalyticsManager> analyticsManagerProvider) {
    return new AlertsModule_ProvideAlertsPresenterFactory(
        module, apiManagerProvider, analyticsManagerProvider);
  }
}
