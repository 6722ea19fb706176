/*
 * Fills a MapFragment's injectable fields from two providers, one for the advertisement presenter
 * and one for the map presenter. create wraps the providers in an injector, and injectMembers asks
 * each provider for a value on every call and assigns it to the fragment.
 */
package com.prireria.fannex.timeout.ui.fragment.map;

import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.IAdvertisementPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.map.IMapPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  private final Provider<IAdvertisementPresenter> advertisementPresenterProvider;

  private final Provider<IMapPresenter> mapPresenterProvider;

  public MapFragment_MembersInjector(
      Provider<IAdvertisementPresenter> advertisementPresenterProvider,
      Provider<IMapPresenter> mapPresenterProvider) {
    this.advertisementPresenterProvider = advertisementPresenterProvider;
    this.mapPresenterProvider = mapPresenterProvider;
  }

  public static MembersInjector<MapFragment> create(
      Provider<IAdvertisementPresenter> advertisementPresenterProvider,
      Provider<IMapPresenter> mapPresenterProvider) {
    return new MapFragment_MembersInjector(
        advertisementPresenterProvider, mapPresenterProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    // A null fragment is rejected with NullPointerException before either provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This field is not declared in MapFragment, so it comes from the base class; it is set before
    // the map presenter.
    instance.advertisementPresenter = advertisementPresenterProvider.get();
    instance.mapPresenter = mapPresenterProvider.get();
  }
}
