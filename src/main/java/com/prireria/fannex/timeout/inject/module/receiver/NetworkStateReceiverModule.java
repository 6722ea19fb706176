/*
 * Dagger module that supplies the network-state receiver; its provider method is @Singleton, so
 * one component reuses a single receiver.
 */
package com.prireria.fannex.timeout.inject.module.receiver;

import com.prireria.fannex.timeout.receiver.INetworkStateReceiver;
import com.prireria.fannex.timeout.receiver.impl.NetworkStateReceiver;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
@Singleton
public class NetworkStateReceiverModule {

    @Provides
    @Singleton
    public INetworkStateReceiver provideNetworkStateReceiver() {
        return new NetworkStateReceiver();
    }
}
