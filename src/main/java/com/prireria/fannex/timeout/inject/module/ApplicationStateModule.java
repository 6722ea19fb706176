/*
 * Dagger module that builds the application state manager and the cache manager, each scoped
 * @Singleton. The cache manager is built from the state manager this module provides, so Dagger
 * builds the state manager first. Both managers receive the same preference manager that the graph
 * supplies.
 */
package com.prireria.fannex.timeout.inject.module;

import android.content.Context;

import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.manager.IAppCacheManager;
import com.prireria.fannex.timeout.manager.IApplicationStateManager;
import com.prireria.fannex.timeout.manager.IPreferenceManager;
import com.prireria.fannex.timeout.manager.impl.AppCacheManager;
import com.prireria.fannex.timeout.manager.impl.ApplicationStateManager;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
@Singleton
public class ApplicationStateModule {

	/**
	 * Hands the state manager the graph's Context and the preference manager.
	 */
	@Provides
	@Singleton
	public IApplicationStateManager provideApplicationStateManager(
		Context context, IPreferenceManager preferenceManager) {
		return new ApplicationStateManager(context, preferenceManager);
	}

	@Provides
	@Singleton
	public IAppCacheManager provideIAppCacheManager(
		IApplicationStateManager applicationStateManager, IApiManager apiManager,
		IPreferenceManager preferenceManager) {
		// The three dependencies arrive already resolved by Dagger.
		return new AppCacheManager(applicationStateManager, apiManager, preferenceManager);
	}
}
