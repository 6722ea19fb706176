/*
 * Factory that reads the token through the module's provideToken with a preference manager
 * resolved from its provider, returning null when none is stored.
 */
package com.prireria.fannex.timeout.inject.module;

import android.support.annotation.Nullable;

import com.prireria.fannex.timeout.manager.IPreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiModule_ProvideTokenFactory implements Factory<String> {
  private final ApiModule module;

  private final Provider<IPreferenceManager> preferenceManagerProvider;

  public ApiModule_ProvideTokenFactory(
      ApiModule module, Provider<IPreferenceManager> preferenceManagerProvider) {  
    this.module = module;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Nullable
  @Override
  public String get() {  
    // Unlike the other factories there is no checkNotNull, because provideToken is @Nullable; a
    // missing token passes straight through as null and each get rereads preferences.
    return module.provideToken(preferenceManagerProvider.get());
  }

  public static Factory<String> create(
      ApiModule module, Provider<IPreferenceManager> preferenceManagerProvider) {  
    return new ApiModule_ProvideTokenFactory(module, preferenceManagerProvider);
  }
}
