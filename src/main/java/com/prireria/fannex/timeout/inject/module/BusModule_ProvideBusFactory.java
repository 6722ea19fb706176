/*
 * Returns whatever ISpecificBus BusModule.provideBus gives on each get call. Whether that bus is
 * shared depends on BusModule, and a null bus throws a NullPointerException.
 */
package com.prireria.fannex.timeout.inject.module;

import com.prireria.fannex.timeout.bus.ISpecificBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BusModule_ProvideBusFactory implements Factory<ISpecificBus> {
  private final BusModule module;

  public BusModule_ProvideBusFactory(BusModule module) {
    this.module = module;
  }

  @Override public ISpecificBus get() {
    return Preconditions.checkNotNull(
        module.provideBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISpecificBus> create(BusModule module) {
    return new BusModule_ProvideBusFactory(module);
  }
}
