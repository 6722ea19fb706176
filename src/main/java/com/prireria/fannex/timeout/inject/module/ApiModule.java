/*
 * Dagger module that assembles the networking stack: a token read from preferences, an
 * OkHttpClient that stamps headers on every request, a Gson that turns second-based timestamps
 * into Date, a Retrofit on the given base URL, the Api proxy built from it, and the IApiManager
 * wrapping that proxy. Dependencies run token into client, client and Gson into Retrofit, Retrofit
 * into Api, Api into the manager. Every binding except the token is @Singleton; the token stays
 * unscoped so each lookup reads the current stored value.
 */
package com.prireria.fannex.timeout.inject.module;

import android.support.annotation.Nullable;

import com.prireria.fannex.timeout.api.Api;
import com.prireria.fannex.timeout.api.adapter.RxJavaCallAdapterFactory;
import com.prireria.fannex.timeout.inject.qualifiers.ApiGson;
import com.prireria.fannex.timeout.inject.qualifiers.Token;
import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.manager.IApplicationStateManager;
import com.prireria.fannex.timeout.manager.INotificationManager;
import com.prireria.fannex.timeout.manager.IPreferenceManager;
import com.prireria.fannex.timeout.manager.impl.ApiManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import dagger.Provides;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class ApiModule {

    /**
     * Root for every Retrofit call; with no no-argument constructor, Dagger cannot create this
     * module itself, so an instance carrying the URL must be given when the component is built.
     */
    private final String baseUrl;

    public ApiModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    private static final String HEADER_APP_VERSION = "App-Version";
    private static final String HEADER_TOKEN = "Authorization";
    private static final String HEADER_TOKEN_BEARER = "Bearer ";

    @Token
    @Provides
    @Nullable
    public String provideToken(IPreferenceManager preferenceManager) {
        return preferenceManager.getToken();
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(@Token final Provider<String> tokenProvider) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Runs for each request that reaches the network, adding the version header and, when a
        // token exists, the bearer header; a token abc yields Authorization: Bearer abc, the space
        // coming from the prefix constant.
        builder.addNetworkInterceptor(chain -> {
            Request.Builder requestBuilder = chain.request().newBuilder();
            requestBuilder.addHeader(HEADER_APP_VERSION, "2.1.0");
            String token = tokenProvider.get();
            if (token != null) {
                requestBuilder.addHeader(HEADER_TOKEN, HEADER_TOKEN_BEARER + token);
            }
            return chain.proceed(requestBuilder.build());
        });
        // Registered after the header interceptor, so the logger receives the request with the
        // added headers; BASIC level logs request and response lines only, not headers or bodies.
        builder.addNetworkInterceptor(loggingInterceptor);
        // Connect, read and write each allow 60 seconds before the call fails with a timeout.
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        return builder.build();
    }

    @ApiGson
    @Provides
    @Singleton
    public Gson provideGson() {
        return new GsonBuilder()
                // dates arrive as Unix timestamps in seconds
                .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> {
                    // Multiplies by 1000 because Date takes milliseconds, so 1500000000 seconds
                    // becomes 1500000000000 ms; a value that is not a number makes getAsLong
                    // throw.
                    long timestamp = json.getAsLong() * 1000;
                    return new Date(timestamp);
                })
                .create();
    }

    @Provides
    @Singleton
    public Retrofit provideRetrofit(@ApiGson Gson gson, OkHttpClient client) {
        // Responses are parsed with the @ApiGson Gson and calls adapted by
        // RxJavaCallAdapterFactory; Retrofit rejects a base URL whose path does not end with a
        // slash.
        return new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
    }

    @Provides
    @Singleton
    public Api provideApi(Retrofit retrofit) {
        // Retrofit creates a runtime implementation of the Api interface; being a singleton, it is
        // built once and shared by every consumer.
        return retrofit.create(Api.class);
    }

    @Provides
    @Singleton
    public IApiManager provideApiManager(Api api,
                                         IPreferenceManager preferenceManager,
                                         IApplicationStateManager applicationStateManager,
                                         INotificationManager notificationManager) {
        return new ApiManager(api, preferenceManager, applicationStateManager, notificationManager);
    }

}
