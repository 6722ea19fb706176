/*
 * Factory that builds the OkHttpClient by handing the module the token Provider itself, so the
 * client can draw a current token for every request instead of one fixed at construction.
 */
package com.prireria.fannex.timeout.inject.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<String> tokenProvider;

  public ApiModule_ProvideOkHttpClientFactory(
      ApiModule module, Provider<String> tokenProvider) {  
    this.module = module;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public OkHttpClient get() {  
    // Passes tokenProvider unresolved; calling get on it here would freeze a single token into the
    // client's interceptor.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(tokenProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      ApiModule module, Provider<String> tokenProvider) {  
    return new ApiModule_ProvideOkHttpClientFactory(module, tokenProvider);
  }
}
