/*
 * Factory for IDealPresenter. It keeps DealModule and the analytics-manager Provider, and on each
 * get() it fetches the manager, calls provideDealPresenter and returns the new presenter. create
 * builds the same factory as the constructor.
 */
package com.prireria.fannex.timeout.inject.module.presenter.deals;

import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.deals.view.IDealPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DealModule_ProvideDealPresenterFactory implements Factory<IDealPresenter> {
  private final DealModule module;
  private final Provider<IAnalyticsManager> analyticsManagerProvider;

  public DealModule_ProvideDealPresenterFactory(DealModule module,
      Provider<IAnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public IDealPresenter get() {
    // checkNotNull throws NullPointerException with the given message if the module method returns
    // null, so callers of get() never see null.
    return Preconditions.checkNotNull(
        module.provideDealPresenter(analyticsManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDealPresenter> create(DealModule module,
      Provider<IAnalyticsManager> analyticsManagerProvider) {
    return new DealModule_ProvideDealPresenterFactory(module, analyticsManagerProvider);
  }
}
