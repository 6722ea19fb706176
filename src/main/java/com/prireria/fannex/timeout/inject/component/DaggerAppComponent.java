/*
 * Builds and holds the app-wide object graph: one provider per binding, wired together from the
 * modules held by a Builder. A caller obtains a Builder through builder(), must set the AppModule
 * and the ApiModule, and may set any of the other modules before calling build(). The constructor
 * then runs initialize(), which creates every provider in dependency order. Every provider except
 * the token one is wrapped in DoubleCheck, so its object is created on the first get() and that
 * same instance is returned afterwards for the life of this component. The AppComponent accessor
 * methods only read from those cached providers.
 */
package com.prireria.fannex.timeout.inject.component;

import android.content.Context;

import com.prireria.fannex.timeout.api.Api;
import com.prireria.fannex.timeout.bus.ISpecificBus;
import com.prireria.fannex.timeout.inject.module.AdvertisementModule;
import com.prireria.fannex.timeout.inject.module.AdvertisementModule_ProvideIAdvertisementManagerFactory;
import com.prireria.fannex.timeout.inject.module.AnalyticsModule;
import com.prireria.fannex.timeout.inject.module.AnalyticsModule_ProvideIAnalyticsManagerFactory;
import com.prireria.fannex.timeout.inject.module.ApiModule;
import com.prireria.fannex.timeout.inject.module.ApiModule_ProvideApiFactory;
import com.prireria.fannex.timeout.inject.module.ApiModule_ProvideApiManagerFactory;
import com.prireria.fannex.timeout.inject.module.ApiModule_ProvideGsonFactory;
import com.prireria.fannex.timeout.inject.module.ApiModule_ProvideOkHttpClientFactory;
import com.prireria.fannex.timeout.inject.module.ApiModule_ProvideRetrofitFactory;
import com.prireria.fannex.timeout.inject.module.ApiModule_ProvideTokenFactory;
import com.prireria.fannex.timeout.inject.module.AppModule;
import com.prireria.fannex.timeout.inject.module.AppModule_ProvideContextFactory;
import com.prireria.fannex.timeout.inject.module.ApplicationStateModule;
import com.prireria.fannex.timeout.inject.module.ApplicationStateModule_ProvideApplicationStateManagerFactory;
import com.prireria.fannex.timeout.inject.module.ApplicationStateModule_ProvideIAppCacheManagerFactory;
import com.prireria.fannex.timeout.inject.module.BusModule;
import com.prireria.fannex.timeout.inject.module.BusModule_ProvideBusFactory;
import com.prireria.fannex.timeout.inject.module.NotificationModule;
import com.prireria.fannex.timeout.inject.module.NotificationModule_ProvideINotificationManagerFactory;
import com.prireria.fannex.timeout.inject.module.PreferenceModule;
import com.prireria.fannex.timeout.inject.module.PreferenceModule_ProvideGsonFactory;
import com.prireria.fannex.timeout.inject.module.PreferenceModule_ProvidePreferenceManagerFactory;
import com.prireria.fannex.timeout.inject.module.receiver.NetworkStateReceiverModule;
import com.prireria.fannex.timeout.inject.module.receiver.NetworkStateReceiverModule_ProvideNetworkStateReceiverFactory;
import com.prireria.fannex.timeout.manager.IAdvertisementManager;
import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.manager.IAppCacheManager;
import com.prireria.fannex.timeout.manager.IApplicationStateManager;
import com.prireria.fannex.timeout.manager.INotificationManager;
import com.prireria.fannex.timeout.manager.IPreferenceManager;
import com.prireria.fannex.timeout.receiver.INetworkStateReceiver;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Provider fields are assigned once, inside initialize() during construction, and are not
 * reassigned afterwards. The accessor methods therefore read them without null checks.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  /**
   * This Gson comes from ApiModule and only feeds Retrofit. The preference code gets its own Gson
   * from PreferenceModule below, so changing one does not affect the other.
   */
  private Provider<Gson> provideGsonProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Api> provideApiProvider;

  private Provider<Gson> providePreferenceGsonProvider;

  private Provider<IPreferenceManager> providePreferenceManagerProvider;

  private Provider<IApplicationStateManager> provideApplicationStateManagerProvider;

  /**
   * This is the only provider not wrapped in DoubleCheck. Each get() on it runs the factory again
   * instead of returning a cached string.
   */
  private Provider<String> provideTokenProvider;

  private Provider<IApiManager> provideApiManagerProvider;

  private Provider<INotificationManager> provideINotificationManagerProvider;

  private Provider<IAppCacheManager> provideIAppCacheManagerProvider;

  private Provider<INetworkStateReceiver> provideNetworkStateReceiverProvider;

  private Provider<ISpecificBus> provideBusProvider;

  private Provider<IAnalyticsManager> provideIAnalyticsManagerProvider;

  private Provider<IAdvertisementManager> provideIAdvertisementManagerProvider;

  /**
   * Only reached from Builder.build(). That method has already rejected a missing AppModule or
   * ApiModule and default-constructed the other modules, so every module field read in
   * initialize() is non-null.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters, because each factory captures the provider fields as they stand when
   * create() runs. Moving a line above the providers it passes would hand that factory a null
   * provider, and the failure would only appear on its first get(). Nothing is built here: objects
   * are created lazily when a provider's get() is first called.
   */
  private void initialize(final Builder builder) {
    // Context comes first because the preference manager, the application state manager and the
    // notification manager all take this provider.
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    this.provideGsonProvider =
        DoubleCheck.provider(ApiModule_ProvideGsonFactory.create(builder.apiModule));

    this.providePreferenceGsonProvider =
        DoubleCheck.provider(PreferenceModule_ProvideGsonFactory.create(builder.preferenceModule));

    // One cached preference manager is shared by the token, application state, API manager and
    // cache manager bindings. All of them therefore see the same instance.
    this.providePreferenceManagerProvider =
        DoubleCheck.provider(
            PreferenceModule_ProvidePreferenceManagerFactory.create(
                builder.preferenceModule,
                provideContextProvider,
                providePreferenceGsonProvider));

    this.provideTokenProvider =
        ApiModule_ProvideTokenFactory.create(builder.apiModule, providePreferenceManagerProvider);

    // The networking chain runs context and preference Gson into the preference manager, then into
    // the token, the OkHttpClient, Retrofit and finally Api. Each link here is assigned after the
    // link it takes.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            ApiModule_ProvideOkHttpClientFactory.create(builder.apiModule, provideTokenProvider));

    // Retrofit combines the API-side Gson with the cached OkHttpClient. The first get() on this
    // provider therefore also creates the client.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            ApiModule_ProvideRetrofitFactory.create(
                builder.apiModule, provideGsonProvider, provideOkHttpClientProvider));

    this.provideApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvideApiFactory.create(builder.apiModule, provideRetrofitProvider));

    this.provideApplicationStateManagerProvider =
        DoubleCheck.provider(
            ApplicationStateModule_ProvideApplicationStateManagerFactory.create(
                builder.applicationStateModule,
                provideContextProvider,
                providePreferenceManagerProvider));

    this.provideINotificationManagerProvider =
        DoubleCheck.provider(
            NotificationModule_ProvideINotificationManagerFactory.create(
                builder.notificationModule, provideContextProvider));

    // The API manager needs Api, preferences, application state and notifications. All four
    // providers are assigned above this line.
    this.provideApiManagerProvider =
        DoubleCheck.provider(
            ApiModule_ProvideApiManagerFactory.create(
                builder.apiModule,
                provideApiProvider,
                providePreferenceManagerProvider,
                provideApplicationStateManagerProvider,
                provideINotificationManagerProvider));

    // The cache manager takes the API manager provider, so it must stay below it.
    this.provideIAppCacheManagerProvider =
        DoubleCheck.provider(
            ApplicationStateModule_ProvideIAppCacheManagerFactory.create(
                builder.applicationStateModule,
                provideApplicationStateManagerProvider,
                provideApiManagerProvider,
                providePreferenceManagerProvider));

    // The network state receiver and the bus take only their modules. They could move anywhere in
    // initialize() without breaking the chain.
    this.provideNetworkStateReceiverProvider =
        DoubleCheck.provider(
            NetworkStateReceiverModule_ProvideNetworkStateReceiverFactory.create(
                builder.networkStateReceiverModule));

    this.provideBusProvider =
        DoubleCheck.provider(BusModule_ProvideBusFactory.create(builder.busModule));

    // Analytics depends on both the API manager and the cache manager. The first
    // provideAnalyticsManager() call can therefore end up creating most of the graph.
    this.provideIAnalyticsManagerProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideIAnalyticsManagerFactory.create(
                builder.analyticsModule,
                provideApiManagerProvider,
                provideIAppCacheManagerProvider));

    this.provideIAdvertisementManagerProvider =
        DoubleCheck.provider(
            AdvertisementModule_ProvideIAdvertisementManagerFactory.create(
                builder.advertisementModule, provideIAppCacheManagerProvider));
  }

  /**
   * Because every exposed provider is DoubleCheck-wrapped, repeated calls to any accessor on one
   * component return the same instance. A second component built from a new Builder gets its own
   * instances.
   */
  @Override
  public Context provideContext() {
    return provideContextProvider.get();
  }

  @Override
  public IApiManager provideApiManager() {
    return provideApiManagerProvider.get();
  }

  @Override
  public IPreferenceManager providePreferenceManager() {
    return providePreferenceManagerProvider.get();
  }

  @Override
  public IApplicationStateManager provideApplicationStateManager() {
    return provideApplicationStateManagerProvider.get();
  }

  @Override
  public IAppCacheManager provideIAppCacheManager() {
    return provideIAppCacheManagerProvider.get();
  }

  @Override
  public INetworkStateReceiver provideNetworkStateReceiver() {
    return provideNetworkStateReceiverProvider.get();
  }

  @Override
  public ISpecificBus provideBus() {
    return provideBusProvider.get();
  }

  /**
   * Example trace of a first call: it creates the analytics manager, which pulls the API manager.
   * That pulls Api, then Retrofit, OkHttpClient, the token, the preference manager and Context. It
   * then pulls the cache manager, which reuses the already cached API manager.
   */
  @Override
  public IAnalyticsManager provideAnalyticsManager() {
    return provideIAnalyticsManagerProvider.get();
  }

  @Override
  public INotificationManager provideNotificationManager() {
    return provideINotificationManagerProvider.get();
  }

  @Override
  public IAdvertisementManager provideAdvertisementManager() {
    return provideIAdvertisementManagerProvider.get();
  }

  /**
   * Collects module instances before the component is built. Its constructor is private, so
   * callers reach it only through DaggerAppComponent.builder().
   */
  public static final class Builder {
    private AppModule appModule;

    private ApiModule apiModule;

    private PreferenceModule preferenceModule;

    private ApplicationStateModule applicationStateModule;

    private NotificationModule notificationModule;

    private NetworkStateReceiverModule networkStateReceiverModule;

    private BusModule busModule;

    private AnalyticsModule analyticsModule;

    private AdvertisementModule advertisementModule;

    private Builder() {}

    /**
     * AppModule and ApiModule have no fallback and throw IllegalStateException when unset. Each of
     * the other seven modules is created with its no-argument constructor if the caller did not
     * supply one.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (apiModule == null) {
        throw new IllegalStateException(ApiModule.class.getCanonicalName() + " must be set");
      }
      if (preferenceModule == null) {
        this.preferenceModule = new PreferenceModule();
      }
      if (applicationStateModule == null) {
        this.applicationStateModule = new ApplicationStateModule();
      }
      if (notificationModule == null) {
        this.notificationModule = new NotificationModule();
      }
      if (networkStateReceiverModule == null) {
        this.networkStateReceiverModule = new NetworkStateReceiverModule();
      }
      if (busModule == null) {
        this.busModule = new BusModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (advertisementModule == null) {
        this.advertisementModule = new AdvertisementModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Every setter rejects null through Preconditions.checkNotNull and returns this for chaining.
     * Calling a setter twice keeps the last module passed.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder preferenceModule(PreferenceModule preferenceModule) {
      this.preferenceModule = Preconditions.checkNotNull(preferenceModule);
      return this;
    }

    public Builder applicationStateModule(ApplicationStateModule applicationStateModule) {
      this.applicationStateModule = Preconditions.checkNotNull(applicationStateModule);
      return this;
    }

    public Builder busModule(BusModule busModule) {
      this.busModule = Preconditions.checkNotNull(busModule);
      return this;
    }

    public Builder networkStateReceiverModule(
        NetworkStateReceiverModule networkStateReceiverModule) {
      this.networkStateReceiverModule = Preconditions.checkNotNull(networkStateReceiverModule);
      return this;
    }

    public Builder notificationModule(NotificationModule notificationModule) {
      this.notificationModule = Preconditions.checkNotNull(notificationModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder advertisementModule(AdvertisementModule advertisementModule) {
      this.advertisementModule = Preconditions.checkNotNull(advertisementModule);
      return this;
    }
  }
}
