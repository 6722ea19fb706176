package com.prireria.fannex.timeout.inject.module;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Holds the context given to Fannex.init, which is the Application.
 */
@dagger.Module
public class AppModule {
	private final Context context;

	public AppModule(Context context) {
		this.context = context;
	}

	/**
	 * Singleton scope makes the component hand out this one context for its whole lifetime.
	 */
	@Provides
	@Singleton
	public Context provideContext() {
		return context;
	}
}
