/*
 * Factory that yields IAnalyticsManager by resolving the API manager and cache manager from their
 * providers and passing both to the module's provide method. create supplies a factory for
 * component wiring, and proxyProvideIAnalyticsManager invokes the module directly with
 * already-resolved dependencies. Nothing is cached here, so each get constructs a fresh
 * AnalyticsManager unless something wrapping this factory reuses the result.
 */
package com.prireria.fannex.timeout.inject.module;

import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.manager.IAppCacheManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideIAnalyticsManagerFactory implements Factory<IAnalyticsManager> {
  private final AnalyticsModule module;

  private final Provider<IApiManager> apiManagerProvider;

  private final Provider<IAppCacheManager> appCacheManagerProvider;

  public AnalyticsModule_ProvideIAnalyticsManagerFactory(
      AnalyticsModule module, 
      Provider<IApiManager> apiManagerProvider, 
      Provider<IAppCacheManager> appCacheManagerProvider) {  
    this.module = module;
    this.apiManagerProvider = apiManagerProvider;
    this.appCacheManagerProvider = appCacheManagerProvider;
  }

  @Override
  public IAnalyticsManager get() {  
    // Providers are read in argument order, API manager first, then cache manager; a null result
    // raises NullPointerException with the given message since the binding is non-nullable.
    return Preconditions.checkNotNull(
        module.provideIAnalyticsManager(apiManagerProvider.get(), appCacheManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAnalyticsManager> create(
      AnalyticsModule module, 
      Provider<IApiManager> apiManagerProvider, 
      Provider<IAppCacheManager> appCacheManagerProvider) {  
    return new AnalyticsModule_ProvideIAnalyticsManagerFactory(module, apiManagerProvider, appCacheManagerProvider);
  }

  /**
   * Bypasses providers and the null check, returning exactly what the module method returns.
   */
  public static IAnalyticsManager proxyProvideIAnalyticsManager(
      AnalyticsModule module, 
      IApiManager apiManager, 
      IAppCacheManager appCacheManager) {  
    return module.provideIAnalyticsManager(apiManager, appCacheManager);
  }
}
