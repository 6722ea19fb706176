/*
 * Dagger factory that builds an IAlertPresenter on each get() call by pulling the analytics
 * manager from its provider and passing it to AlertModule.provideAlertPresenter. The module
 * instance and the provider are fixed at construction, and create is a static shortcut to the
 * constructor.
 */
package com.prireria.fannex.timeout.inject.module.presenter.alerts;

import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.alerts.view.IAlertPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertModule_ProvideAlertPresenterFactory implements Factory<IAlertPresenter> {
  private final AlertModule module;

  private final Provider<IAnalyticsManager> analyticsManagerProvider;

  public AlertModule_ProvideAlertPresenterFactory(
      AlertModule module, Provider<IAnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public IAlertPresenter get() {
    // A null result from the module method is not injected; it throws a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(
        module.provideAlertPresenter(analyticsManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAlertPresenter> create(
      AlertModule module, Provider<IAnalyticsManager> analyticsManagerProvider) {
    return new AlertModule_ProvideAlertPresenterFactory(module, analyticsManagerProvider);
  }
}
