/*
 * Dagger factory that builds the cache manager from three dependencies: the application state
 * manager, the API manager and the preference manager. Each get() pulls a value from every
 * provider and passes them to the module. Whether the state manager is shared therefore depends on
 * the provider handed in. A null result is rejected with NullPointerException, and no instance is
 * kept between calls.
 */
package com.prireria.fannex.timeout.inject.module;

import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.manager.IAppCacheManager;
import com.prireria.fannex.timeout.manager.IApplicationStateManager;
import com.prireria.fannex.timeout.manager.IPreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationStateModule_ProvideIAppCacheManagerFactory implements Factory<IAppCacheManager> {
  private final ApplicationStateModule module;

  /**
   * Supplies the state manager; this class applies no scoping to it.
   */
  private final Provider<IApplicationStateManager> applicationStateManagerProvider;

  private final Provider<IApiManager> apiManagerProvider;

  private final Provider<IPreferenceManager> preferenceManagerProvider;

  public ApplicationStateModule_ProvideIAppCacheManagerFactory(ApplicationStateModule module,
      Provider<IApplicationStateManager> applicationStateManagerProvider,
      Provider<IApiManager> apiManagerProvider,
      Provider<IPreferenceManager> preferenceManagerProvider) {
    this.module = module;
    this.applicationStateManagerProvider = applicationStateManagerProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override public IAppCacheManager get() {
    // Providers are queried in parameter order: the state manager, then the API manager, then
    // preferences.
    return Preconditions.checkNotNull(
        module.provideIAppCacheManager(applicationStateManagerProvider.get(), apiManagerProvider.get(), preferenceManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; every later get() uses the providers given here.
   */
  public static Factory<IAppCacheManager> create(ApplicationStateModule module,
      Provider<IApplicationStateManager> applicationStateManagerProvider,
      Provider<IApiManager> apiManagerProvider,
      Provider<IPreferenceManager> preferenceManagerProvider) {
    return new ApplicationStateModule_ProvideIAppCacheManagerFactory(module, applicationStateManagerProvider, apiManagerProvider, preferenceManagerProvider);
  }
}
