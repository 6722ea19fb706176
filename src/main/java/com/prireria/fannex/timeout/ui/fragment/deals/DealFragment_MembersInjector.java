/*
 * Fills the two injected fields of DealFragment from their providers. injectMembers sets both
 * fields, and injectPresenter sets only the presenter.
 */
package com.prireria.fannex.timeout.ui.fragment.deals;

import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.IAdvertisementPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.deals.view.IDealPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of DealFragment, including advertisementPresenter from the base class.
 */
public final class DealFragment_MembersInjector implements MembersInjector<DealFragment> {
  private final Provider<IAdvertisementPresenter> advertisementPresenterProvider;

  private final Provider<IDealPresenter> presenterProvider;

  /**
   * The providers are kept and are asked for a value only when injection runs.
   */
  public DealFragment_MembersInjector(
      Provider<IAdvertisementPresenter> advertisementPresenterProvider,
      Provider<IDealPresenter> presenterProvider) {
    this.advertisementPresenterProvider = advertisementPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DealFragment> create(
      Provider<IAdvertisementPresenter> advertisementPresenterProvider,
      Provider<IDealPresenter> presenterProvider) {
    return new DealFragment_MembersInjector(advertisementPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DealFragment instance) {
    // A null fragment fails at once with this message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is set before presenter. Both are assigned directly, so neither may be
    // private.
    instance.advertisementPresenter = advertisementPresenterProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only presenter; advertisementPresenter keeps whatever value it had.
   */
  public static void injectPresenter(
      DealFragment instance, Provider<IDealPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
