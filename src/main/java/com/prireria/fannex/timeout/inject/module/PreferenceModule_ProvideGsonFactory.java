/*
 * Provides the Gson from PreferenceModule, apart from the one ApiModule provides. Each get calls
 * provideGson and throws a NullPointerException if it returns null.
 */
package com.prireria.fannex.timeout.inject.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferenceModule_ProvideGsonFactory implements Factory<Gson> {
  private final PreferenceModule module;

  public PreferenceModule_ProvideGsonFactory(PreferenceModule module) {
    this.module = module;
  }

  @Override public Gson get() {
    return Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(PreferenceModule module) {
    return new PreferenceModule_ProvideGsonFactory(module);
  }
}
