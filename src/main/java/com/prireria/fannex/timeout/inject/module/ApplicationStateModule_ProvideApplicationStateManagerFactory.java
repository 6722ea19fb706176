/*
 * Dagger factory that produces the application state manager. Each get() asks its two providers
 * for a Context and a preference manager, then calls the module's provides method. It caches
 * nothing, so every call builds a new manager.
 */
package com.prireria.fannex.timeout.inject.module;

import android.content.Context;

import com.prireria.fannex.timeout.manager.IApplicationStateManager;
import com.prireria.fannex.timeout.manager.IPreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationStateModule_ProvideApplicationStateManagerFactory implements Factory<IApplicationStateManager> {
  private final ApplicationStateModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IPreferenceManager> preferenceManagerProvider;

  public ApplicationStateModule_ProvideApplicationStateManagerFactory(
      ApplicationStateModule module, Provider<Context> contextProvider,
      Provider<IPreferenceManager> preferenceManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  /**
   * Providers are read in argument order, context first. A null from the module throws
   * NullPointerException with this message rather than being returned.
   */
  @Override public IApplicationStateManager get() {
    return Preconditions.checkNotNull(
        module.provideApplicationStateManager(contextProvider.get(), preferenceManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; every later get() uses the providers given here.
   */
  public static Factory<IApplicationStateManager> create(ApplicationStateModule module,
      Provider<Context> contextProvider, Provider<IPreferenceManager> preferenceManagerProvider) {
    return new ApplicationStateModule_ProvideApplicationStateManagerFactory(module, contextProvider, preferenceManagerProvider);
  }
}
