/*
 * Builds an Api by passing a Retrofit from its provider to ApiModule.provideApi; each get call
 * asks the provider again.
 */
package com.prireria.fannex.timeout.inject.module;

import com.prireria.fannex.timeout.api.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideApiFactory implements Factory<Api> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideApiFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Api get() {  
    // A null result from provideApi throws a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(
        module.provideApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Api> create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {  
    return new ApiModule_ProvideApiFactory(module, retrofitProvider);
  }
}
