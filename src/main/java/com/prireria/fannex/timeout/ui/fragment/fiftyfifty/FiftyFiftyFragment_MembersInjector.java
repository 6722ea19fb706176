/*
 * Fills the two injected presenter fields of a FiftyFiftyFragment from the providers given at
 * construction. Each injectMembers call asks each provider for a value, so whether instances are
 * shared depends on the providers.
 */
package com.prireria.fannex.timeout.ui.fragment.fiftyfifty;

import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.IAdvertisementPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.fiftyfifty.IFiftyFiftyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field, in the same order as the create parameters.
 */
public final class FiftyFiftyFragment_MembersInjector implements MembersInjector<FiftyFiftyFragment> {
  private final Provider<IAdvertisementPresenter> advertisementPresenterProvider;
  private final Provider<IFiftyFiftyPresenter> fiftyFiftyPresenterProvider;

  public FiftyFiftyFragment_MembersInjector(
      Provider<IAdvertisementPresenter> advertisementPresenterProvider,
      Provider<IFiftyFiftyPresenter> fiftyFiftyPresenterProvider) {
    this.advertisementPresenterProvider = advertisementPresenterProvider;
    this.fiftyFiftyPresenterProvider = fiftyFiftyPresenterProvider;
  }

  public static MembersInjector<FiftyFiftyFragment> create(
      Provider<IAdvertisementPresenter> advertisementPresenterProvider,
      Provider<IFiftyFiftyPresenter> fiftyFiftyPresenterProvider) {
    return new FiftyFiftyFragment_MembersInjector(
        advertisementPresenterProvider, fiftyFiftyPresenterProvider);
  }

  @Override
  public void injectMembers(FiftyFiftyFragment instance) {
    // Rejects a null target up front, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Sets both fields in this order. If a provider throws, the fields set before it stay
    // assigned.
    instance.advertisementPresenter = advertisementPresenterProvider.get();
    instance.fiftyFiftyPresenter = fiftyFiftyPresenterProvider.get();
  }
}
