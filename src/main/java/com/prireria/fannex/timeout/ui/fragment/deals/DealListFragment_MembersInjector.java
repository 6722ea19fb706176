/*
 * Fills the two injected fields of DealListFragment from their providers. injectMembers sets both
 * fields, and injectDealsPresenter sets only dealsPresenter.
 */
package com.prireria.fannex.timeout.ui.fragment.deals;

import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.IAdvertisementPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.deals.list.IDealsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of DealListFragment, including advertisementPresenter from the base
 * class.
 */
public final class DealListFragment_MembersInjector implements MembersInjector<DealListFragment> {
  private final Provider<IAdvertisementPresenter> advertisementPresenterProvider;

  private final Provider<IDealsPresenter> dealsPresenterProvider;

  /**
   * The providers are stored without being called; values are fetched only during injection.
   */
  public DealListFragment_MembersInjector(
      Provider<IAdvertisementPresenter> advertisementPresenterProvider,
      Provider<IDealsPresenter> dealsPresenterProvider) {
    this.advertisementPresenterProvider = advertisementPresenterProvider;
    this.dealsPresenterProvider = dealsPresenterProvider;
  }

  public static MembersInjector<DealListFragment> create(
      Provider<IAdvertisementPresenter> advertisementPresenterProvider,
      Provider<IDealsPresenter> dealsPresenterProvider) {
    return new DealListFragment_MembersInjector(
        advertisementPresenterProvider, dealsPresenterProvider);
  }

  @Override
  public void injectMembers(DealListFragment instance) {
    // A null fragment fails at once with this message instead of failing on a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is set before dealsPresenter. Both are assigned directly, so neither
    // may be private.
    instance.advertisementPresenter = advertisementPresenterProvider.get();
    instance.dealsPresenter = dealsPresenterProvider.get();
  }

  /**
   * Sets only dealsPresenter; advertisementPresenter keeps whatever value it had.
   */
  public static void injectDealsPresenter(
      DealListFragment instance, Provider<IDealsPresenter> dealsPresenterProvider) {
    instance.dealsPresenter = dealsPresenterProvider.get();
  }
}
