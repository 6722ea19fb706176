/*
 * Factory that yields IApiManager by resolving four dependencies, the Api proxy and the
 * preference, application-state and notification managers, from their providers and passing them
 * to the module's provideApiManager. Each get resolves every provider again and constructs a fresh
 * ApiManager; the @Singleton scope on the module method only takes effect through a caching
 * wrapper placed around this factory. create is a static shortcut for the constructor.
 */
package com.prireria.fannex.timeout.inject.module;

import com.prireria.fannex.timeout.api.Api;
import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.manager.IApplicationStateManager;
import com.prireria.fannex.timeout.manager.INotificationManager;
import com.prireria.fannex.timeout.manager.IPreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideApiManagerFactory implements Factory<IApiManager> {
  private final ApiModule module;

  private final Provider<Api> apiProvider;

  private final Provider<IPreferenceManager> preferenceManagerProvider;

  private final Provider<IApplicationStateManager> applicationStateManagerProvider;

  private final Provider<INotificationManager> notificationManagerProvider;

  /**
   * Stores the module and providers without resolving them, so no dependency is created until get
   * is called.
   */
  public ApiModule_ProvideApiManagerFactory(
      ApiModule module, 
      Provider<Api> apiProvider, 
      Provider<IPreferenceManager> preferenceManagerProvider, 
      Provider<IApplicationStateManager> applicationStateManagerProvider, 
      Provider<INotificationManager> notificationManagerProvider) {  
    this.module = module;
    this.apiProvider = apiProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.applicationStateManagerProvider = applicationStateManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public IApiManager get() {  
    // Providers are read in constructor order, Api, preferences, application state, then
    // notifications; a null manager raises NullPointerException with the given message since this
    // binding is non-nullable.
    return Preconditions.checkNotNull(
        module.provideApiManager(apiProvider.get(), preferenceManagerProvider.get(), applicationStateManagerProvider.get(), notificationManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, taking the same module and four providers in the same
   * order.
   */
  public static Factory<IApiManager> create(
      ApiModule module, 
      Provider<Api> apiProvider, 
      Provider<IPreferenceManager> preferenceManagerProvider, 
      Provider<IApplicationStateManager> applicationStateManagerProvider, 
      Provider<INotificationManager> notificationManagerProvider) {  
    return new ApiModule_ProvideApiManagerFactory(module, apiProvider, preferenceManagerProvider, applicationStateManagerProvider, notificationManagerProvider);
  }
}
