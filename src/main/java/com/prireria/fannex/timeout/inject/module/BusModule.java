/*
 * Dagger module that binds the event bus interface to one SpecificBus, created with no arguments
 * and scoped @Singleton.
 */
package com.prireria.fannex.timeout.inject.module;

import com.prireria.fannex.timeout.bus.ISpecificBus;
import com.prireria.fannex.timeout.bus.impl.SpecificBus;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
@Singleton
public class BusModule {

	@Provides
	@Singleton
	public ISpecificBus provideBus() {
		return new SpecificBus();
	}
}
