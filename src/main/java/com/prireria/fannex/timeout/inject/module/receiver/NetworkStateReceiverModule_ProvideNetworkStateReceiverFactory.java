/*
 * Factory that turns the module's network-state receiver method into a Dagger Factory, holding
 * only the module.
 */
package com.prireria.fannex.timeout.inject.module.receiver;

import com.prireria.fannex.timeout.receiver.INetworkStateReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkStateReceiverModule_ProvideNetworkStateReceiverFactory
        implements Factory<INetworkStateReceiver> {

    private final NetworkStateReceiverModule module;

    public NetworkStateReceiverModule_ProvideNetworkStateReceiverFactory(
            NetworkStateReceiverModule module) {
        this.module = module;
    }

    @Override
    public INetworkStateReceiver get() {
        return Preconditions.checkNotNull(
                module.provideNetworkStateReceiver(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<INetworkStateReceiver>
    create(NetworkStateReceiverModule module) {
        return new NetworkStateReceiverModule_ProvideNetworkStateReceiverFactory(
                module);
    }
}
