/*
 * Dagger factory for the preference manager. get() asks the context provider and then the Gson
 * provider, passes both to the module and rejects a null result. Nothing is kept between calls.
 * The static proxy calls the module's protected provides method directly, so code in this package
 * can build the manager from plain arguments, without providers and without the null check.
 */
package com.prireria.fannex.timeout.inject.module;

import android.content.Context;

import com.prireria.fannex.timeout.manager.IPreferenceManager;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceModule_ProvidePreferenceManagerFactory implements Factory<IPreferenceManager> {
  private final PreferenceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public PreferenceModule_ProvidePreferenceManagerFactory(PreferenceModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override public IPreferenceManager get() {
    return Preconditions.checkNotNull(
        module.providePreferenceManager(contextProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPreferenceManager> create(PreferenceModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new PreferenceModule_ProvidePreferenceManagerFactory(module, contextProvider, gsonProvider);
  }

  /**
   * Unlike get(), this returns the module's result unchecked, including null.
   */
  public static IPreferenceManager proxyProvidePreferenceManager(PreferenceModule instance,
      Context context, Gson gson) {
    return instance.providePreferenceManager(context, gson);
  }
}
