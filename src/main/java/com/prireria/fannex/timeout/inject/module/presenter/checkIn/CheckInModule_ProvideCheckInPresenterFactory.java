/*
 * Dagger factory that yields an ICheckInPresenter on each get() call by resolving the app cache,
 * API, preference, bus and analytics providers in that order and passing the results to
 * CheckInModule.provideCheckInPresenter. All six references are final and set once by the
 * constructor, and the static create method only forwards its arguments to the constructor.
 */
package com.prireria.fannex.timeout.inject.module.presenter.checkIn;

import com.prireria.fannex.timeout.bus.ISpecificBus;
import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.manager.IAppCacheManager;
import com.prireria.fannex.timeout.manager.IPreferenceManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.checkIn.ICheckInPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckInModule_ProvideCheckInPresenterFactory
    implements Factory<ICheckInPresenter> {
  private final CheckInModule module;

  /**
   * There is one provider per parameter of the module method, and each is queried once per get()
   * call. Whether a new dependency instance appears each time therefore depends on that
   * dependency's own binding.
   */
  private final Provider<IAppCacheManager> appCacheManagerProvider;

  private final Provider<IApiManager> apiManagerProvider;

  private final Provider<IPreferenceManager> preferenceManagerProvider;

  private final Provider<ISpecificBus> busProvider;

  private final Provider<IAnalyticsManager> analyticsManagerProvider;

  public CheckInModule_ProvideCheckInPresenterFactory(
      CheckInModule module,
      Provider<IAppCacheManager> appCacheManagerProvider,
      Provider<IApiManager> apiManagerProvider,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<ISpecificBus> busProvider,
      Provider<IAnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.appCacheManagerProvider = appCacheManagerProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.busProvider = busProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ICheckInPresenter get() {
    // Java evaluates these arguments left to right, so the cache is resolved before the API,
    // preference, bus and analytics managers. A null presenter throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideCheckInPresenter(
            appCacheManagerProvider.get(),
            apiManagerProvider.get(),
            preferenceManagerProvider.get(),
            busProvider.get(),
            analyticsManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static builder. Provider arguments follow the module method's order: cache, API, preference,
   * bus, analytics.
   */
  public static Factory<ICheckInPresenter> create(
      CheckInModule module,
      Provider<IAppCacheManager> appCacheManagerProvider,
      Provider<IApiManager> apiManagerProvider,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<ISpecificBus> busProvider,
      Provider<IAnalyticsManager> analyticsManagerProvider) {
    // The arguments keep the constructor's parameter order, so each factory field lines up with
    // the matching module argument.
    return new CheckInModule_ProvideCheckInPresenterFactory(
        module,
        appCacheManagerProvider,
        apiManagerProvider,
        preferenceManagerProvider,
        busProvider,
        analyticsManagerProvider);
  }
}
