/*
 * Dagger Factory that builds an ILineChartsPresenter by pulling an API manager and an analytics
 * manager from their providers and calling LineChartsModule.provideLineChartsPresenter. The
 * constructor and create only store references. get does the work on every call and caches
 * nothing, so repeated calls yield separate presenters.
 */
package com.prireria.fannex.timeout.inject.module.presenter.linecharts;

import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.linecharts.ILineChartsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LineChartsModule_ProvideLineChartsPresenterFactory implements Factory<ILineChartsPresenter> {
  /**
   * Module whose provider method get delegates to.
   */
  private final LineChartsModule module;

  private final Provider<IApiManager> apiManagerProvider;

  private final Provider<IAnalyticsManager> analyticsManagerProvider;

  public LineChartsModule_ProvideLineChartsPresenterFactory(LineChartsModule module,
      Provider<IApiManager> apiManagerProvider,
      Provider<IAnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.apiManagerProvider = apiManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ILineChartsPresenter get() {
    // The API provider is resolved before analytics, in the module method's parameter order. A
    // null presenter makes checkNotNull throw a NullPointerException carrying the message.
    return Preconditions.checkNotNull(
        module.provideLineChartsPresenter(apiManagerProvider.get(), analyticsManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart to the constructor; it performs no validation of the module or the
   * providers.
   */
  public static Factory<ILineChartsPresenter> create(LineChartsModule module,
      Provider<IApiManager> apiManagerProvider,
      Provider<IAnalyticsManager> analyticsManagerProvider) {
    return new LineChartsModule_ProvideLineChartsPresenterFactory(module, apiManagerProvider, analyticsManagerProvider);
  }
}
