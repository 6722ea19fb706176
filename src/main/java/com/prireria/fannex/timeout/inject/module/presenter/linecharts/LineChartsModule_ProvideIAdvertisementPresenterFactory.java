/*
 * Dagger Factory for the line charts IAdvertisementPresenter. get resolves an analytics manager
 * and an advertisement manager and passes them to LineChartsModule.provideIAdvertisementPresenter,
 * which ties the presenter to the line chart sponsorship fetch. The static proxy reaches the same
 * protected module method directly with ready instances, without providers or a null check. It can
 * do so because it shares the module's package.
 */
package com.prireria.fannex.timeout.inject.module.presenter.linecharts;

import com.prireria.fannex.timeout.manager.IAdvertisementManager;
import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.IAdvertisementPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LineChartsModule_ProvideIAdvertisementPresenterFactory implements Factory<IAdvertisementPresenter> {
  private final LineChartsModule module;

  private final Provider<IAnalyticsManager> analyticsManagerProvider;

  /**
   * Declared after the analytics provider, matching the order in which the module method takes its
   * arguments.
   */
  private final Provider<IAdvertisementManager> advertisementManagerProvider;

  public LineChartsModule_ProvideIAdvertisementPresenterFactory(LineChartsModule module,
      Provider<IAnalyticsManager> analyticsManagerProvider,
      Provider<IAdvertisementManager> advertisementManagerProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.advertisementManagerProvider = advertisementManagerProvider;
  }

  @Override
  public IAdvertisementPresenter get() {
    // Each call resolves analytics first, then the advertisement manager, so each call builds a
    // new presenter. A null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideIAdvertisementPresenter(analyticsManagerProvider.get(), advertisementManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAdvertisementPresenter> create(LineChartsModule module,
      Provider<IAnalyticsManager> analyticsManagerProvider,
      Provider<IAdvertisementManager> advertisementManagerProvider) {
    return new LineChartsModule_ProvideIAdvertisementPresenterFactory(module, analyticsManagerProvider, advertisementManagerProvider);
  }

  /**
   * Invokes the protected provider method directly and returns its result unchecked, null
   * included.
   */
  public static IAdvertisementPresenter proxyProvideIAdvertisementPresenter(LineChartsModule instance,
      IAnalyticsManager analyticsManager, IAdvertisementManager advertisementManager) {
    return instance.provideIAdvertisementPresenter(analyticsManager, advertisementManager);
  }
}
