/*
 * Fills the two injected presenter fields of a LineChartsFragment from the providers given at
 * construction. Each injectMembers call asks each provider for a value, so whether instances are
 * shared depends on the providers.
 */
package com.prireria.fannex.timeout.ui.fragment.linecharts;

import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.IAdvertisementPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.linecharts.ILineChartsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field, in the same order as the create parameters.
 */
public final class LineChartsFragment_MembersInjector implements MembersInjector<LineChartsFragment> {
  private final Provider<IAdvertisementPresenter> advertisementPresenterProvider;
  private final Provider<ILineChartsPresenter> lineChartsPresenterProvider;

  public LineChartsFragment_MembersInjector(
      Provider<IAdvertisementPresenter> advertisementPresenterProvider,
      Provider<ILineChartsPresenter> lineChartsPresenterProvider) {
    this.advertisementPresenterProvider = advertisementPresenterProvider;
    this.lineChartsPresenterProvider = lineChartsPresenterProvider;
  }

  public static MembersInjector<LineChartsFragment> create(
      Provider<IAdvertisementPresenter> advertisementPresenterProvider,
      Provider<ILineChartsPresenter> lineChartsPresenterProvider) {
    return new LineChartsFragment_MembersInjector(
        advertisementPresenterProvider, lineChartsPresenterProvider);
  }

  @Override
  public void injectMembers(LineChartsFragment instance) {
    // Rejects a null target up front, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Sets both fields in this order. If a provider throws, the fields set before it stay
    // assigned.
    instance.advertisementPresenter = advertisementPresenterProvider.get();
    instance.lineChartsPresenter = lineChartsPresenterProvider.get();
  }
}
