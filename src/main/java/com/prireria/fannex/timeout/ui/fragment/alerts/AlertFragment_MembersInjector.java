/*
 * Fills an AlertFragment's injected fields from providers given at construction, either through
 * the constructor or through create. injectMembers sets both the advertisementPresenter field and
 * presenter, calling each provider's get once per injection. injectPresenter sets only presenter,
 * from the provider passed to it.
 */
package com.prireria.fannex.timeout.ui.fragment.alerts;

import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.IAdvertisementPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.alerts.view.IAlertPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertFragment_MembersInjector implements MembersInjector<AlertFragment> {
  private final Provider<IAdvertisementPresenter> advertisementPresenterProvider;

  private final Provider<IAlertPresenter> presenterProvider;

  public AlertFragment_MembersInjector(
      Provider<IAdvertisementPresenter> advertisementPresenterProvider,
      Provider<IAlertPresenter> presenterProvider) {
    this.advertisementPresenterProvider = advertisementPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AlertFragment> create(
      Provider<IAdvertisementPresenter> advertisementPresenterProvider,
      Provider<IAlertPresenter> presenterProvider) {
    return new AlertFragment_MembersInjector(advertisementPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AlertFragment instance) {
    // A null target fails with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.advertisementPresenter = advertisementPresenterProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only presenter and leaves advertisementPresenter untouched; unlike injectMembers, it does
   * not check instance for null.
   */
  public static void injectPresenter(
      AlertFragment instance, Provider<IAlertPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
