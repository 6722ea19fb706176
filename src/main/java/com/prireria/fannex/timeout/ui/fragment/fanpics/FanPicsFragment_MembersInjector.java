/*
 * Dagger members injector that sets the public fanPicsPresenter field of FanPicsFragment from a
 * provider, which is queried again on each injectMembers call. A null fragment causes a
 * NullPointerException before the provider is used.
 */
package com.prireria.fannex.timeout.ui.fragment.fanpics;

import com.prireria.fannex.timeout.ui.mvp.presenter.fanpics.IFanPicsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FanPicsFragment_MembersInjector implements MembersInjector<FanPicsFragment> {

  private final Provider<IFanPicsPresenter> fanPicsPresenterProvider;

  public FanPicsFragment_MembersInjector(Provider<IFanPicsPresenter> fanPicsPresenterProvider) {
    this.fanPicsPresenterProvider = fanPicsPresenterProvider;
  }

  public static MembersInjector<FanPicsFragment> create(Provider<IFanPicsPresenter> fanPicsPresenterProvider) {
    return new FanPicsFragment_MembersInjector(fanPicsPresenterProvider);
  }

  @Override
  public void injectMembers(FanPicsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fanPicsPresenter = fanPicsPresenterProvider.get();
  }
}
