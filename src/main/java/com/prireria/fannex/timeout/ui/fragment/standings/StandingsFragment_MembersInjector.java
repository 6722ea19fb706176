/*
 * Sets a standings fragment's advertisement presenter, which it inherits from its base, and its
 * standings presenter from Dagger providers. The constructor and create only keep the providers.
 * injectMembers fetches from both providers on every call, while injectStandingsPresenter sets
 * only the standings presenter on a given instance from a given provider.
 */
package com.prireria.fannex.timeout.ui.fragment.standings;

import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.IAdvertisementPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.standings.IStandingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StandingsFragment_MembersInjector implements MembersInjector<StandingsFragment> {
  private final Provider<IAdvertisementPresenter> advertisementPresenterProvider;

  private final Provider<IStandingsPresenter> standingsPresenterProvider;

  public StandingsFragment_MembersInjector(
      Provider<IAdvertisementPresenter> advertisementPresenterProvider,
      Provider<IStandingsPresenter> standingsPresenterProvider) {
    this.advertisementPresenterProvider = advertisementPresenterProvider;
    this.standingsPresenterProvider = standingsPresenterProvider;
  }

  public static MembersInjector<StandingsFragment> create(
      Provider<IAdvertisementPresenter> advertisementPresenterProvider,
      Provider<IStandingsPresenter> standingsPresenterProvider) {
    return new StandingsFragment_MembersInjector(
        advertisementPresenterProvider, standingsPresenterProvider);
  }

  @Override
  public void injectMembers(StandingsFragment instance) {
    // A null target fails at once with an exception.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per field, so each injection takes a fresh get() from both.
    instance.advertisementPresenter = advertisementPresenterProvider.get();
    instance.standingsPresenter = standingsPresenterProvider.get();
  }

  /**
   * Sets only standingsPresenter and leaves the advertisement presenter as it is. There is no null
   * check here, so a null instance fails on the assignment itself.
   */
  public static void injectStandingsPresenter(
      StandingsFragment instance, Provider<IStandingsPresenter> standingsPresenterProvider) {
    instance.standingsPresenter = standingsPresenterProvider.get();
  }
}
