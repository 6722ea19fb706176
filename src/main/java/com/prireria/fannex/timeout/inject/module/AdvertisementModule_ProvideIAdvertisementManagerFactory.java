/*
 * Factory that produces IAdvertisementManager by resolving the cache manager from its provider and
 * handing it to the module's provide method. create builds a factory for wiring into a component,
 * while proxyProvideIAdvertisementManager skips providers and calls the module with an
 * already-resolved dependency. The factory keeps no instance, so a single shared manager has to
 * come from a caching wrapper around it.
 */
package com.prireria.fannex.timeout.inject.module;

import com.prireria.fannex.timeout.manager.IAdvertisementManager;
import com.prireria.fannex.timeout.manager.IAppCacheManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdvertisementModule_ProvideIAdvertisementManagerFactory implements Factory<IAdvertisementManager> {
  private final AdvertisementModule module;

  private final Provider<IAppCacheManager> appCacheManagerProvider;

  public AdvertisementModule_ProvideIAdvertisementManagerFactory(
      AdvertisementModule module, Provider<IAppCacheManager> appCacheManagerProvider) {  
    this.module = module;
    this.appCacheManagerProvider = appCacheManagerProvider;
  }

  @Override
  public IAdvertisementManager get() {  
    // Each call builds a new manager; checkNotNull throws NullPointerException with this message
    // if the provide method returns null, because the binding is not @Nullable.
    return Preconditions.checkNotNull(
        module.provideIAdvertisementManager(appCacheManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAdvertisementManager> create(
      AdvertisementModule module, Provider<IAppCacheManager> appCacheManagerProvider) {  
    return new AdvertisementModule_ProvideIAdvertisementManagerFactory(module, appCacheManagerProvider);
  }

  /**
   * Unlike get, this path performs no null check on the module's result.
   */
  public static IAdvertisementManager proxyProvideIAdvertisementManager(
      AdvertisementModule module, IAppCacheManager appCacheManager) {  
    return module.provideIAdvertisementManager(appCacheManager);
  }
}
