/*
 * Fills an AlertListFragment's injected fields from two providers fixed at construction.
 * injectMembers takes one value from each provider and assigns the advertisementPresenter field
 * and alertsPresenter. Unlike the alert detail injector, it has no method that sets a single
 * field.
 */
package com.prireria.fannex.timeout.ui.fragment.alerts;

import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.IAdvertisementPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.alerts.list.IAlertsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertListFragment_MembersInjector implements MembersInjector<AlertListFragment> {
  private final Provider<IAdvertisementPresenter> advertisementPresenterProvider;

  private final Provider<IAlertsPresenter> alertsPresenterProvider;

  public AlertListFragment_MembersInjector(
      Provider<IAdvertisementPresenter> advertisementPresenterProvider,
      Provider<IAlertsPresenter> alertsPresenterProvider) {
    this.advertisementPresenterProvider = advertisementPresenterProvider;
    this.alertsPresenterProvider = alertsPresenterProvider;
  }

  public static MembersInjector<AlertListFragment> create(
      Provider<IAdvertisementPresenter> advertisementPresenterProvider,
      Provider<IAlertsPresenter> alertsPresenterProvider) {
    return new AlertListFragment_MembersInjector(
        advertisementPresenterProvider, alertsPresenterProvider);
  }

  @Override
  public void injectMembers(AlertListFragment instance) {
    // A null target fails with NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get again, so whether fragments share presenter instances depends on
    // how the providers are scoped.
    instance.advertisementPresenter = advertisementPresenterProvider.get();
    instance.alertsPresenter = alertsPresenterProvider.get();
  }
}
