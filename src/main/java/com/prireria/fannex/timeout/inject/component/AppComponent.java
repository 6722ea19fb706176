package com.prireria.fannex.timeout.inject.component;

import android.content.Context;

import com.prireria.fannex.timeout.bus.ISpecificBus;
import com.prireria.fannex.timeout.inject.module.AdvertisementModule;
import com.prireria.fannex.timeout.inject.module.AnalyticsModule;
import com.prireria.fannex.timeout.inject.module.ApiModule;
import com.prireria.fannex.timeout.inject.module.AppModule;
import com.prireria.fannex.timeout.inject.module.ApplicationStateModule;
import com.prireria.fannex.timeout.inject.module.BusModule;
import com.prireria.fannex.timeout.inject.module.NotificationModule;
import com.prireria.fannex.timeout.inject.module.PreferenceModule;
import com.prireria.fannex.timeout.inject.module.receiver.NetworkStateReceiverModule;
import com.prireria.fannex.timeout.manager.IAdvertisementManager;
import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.manager.IAppCacheManager;
import com.prireria.fannex.timeout.manager.IApplicationStateManager;
import com.prireria.fannex.timeout.manager.INotificationManager;
import com.prireria.fannex.timeout.manager.IPreferenceManager;
import com.prireria.fannex.timeout.receiver.INetworkStateReceiver;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Root component that houses the global object graph.
 */
@Component(modules = {AppModule.class, ApiModule.class, PreferenceModule.class, ApplicationStateModule.class, BusModule.class, NetworkStateReceiverModule.class, NotificationModule.class, AnalyticsModule.class, AdvertisementModule.class})
@Singleton
public interface AppComponent {

    /**
     * Expose the context to the subgraphs created via this graph.
     */
    Context provideContext();

    //Expose the IApiManager to the subgraphs created via this graph.
    IApiManager provideApiManager();

    //Expose the IPreferenceManager to the subgraphs created via this graph.
    IPreferenceManager providePreferenceManager();

    //Expose the IApplicationStateManager to the subgraphs created via this graph.
    IApplicationStateManager provideApplicationStateManager();

    //Expose the IAppCacheManager to the subgraphs created via this graph.
    IAppCacheManager provideIAppCacheManager();

    //Expose the INetworkStateReceiver to the subgraphs created via this graph.
    INetworkStateReceiver provideNetworkStateReceiver();

    //Expose the ISpecificBus to the subgraphs created via this graph.
    ISpecificBus provideBus();

    //Expose the IAnalyticsManager to the subgraphs created via this graph.
    IAnalyticsManager provideAnalyticsManager();

    //Expose the INotificationManager to the subgraphs created via this graph.
    INotificationManager provideNotificationManager();

    //Expose the IAdvertisementManager to the subgraphs created via this graph.
    IAdvertisementManager provideAdvertisementManager();
}
