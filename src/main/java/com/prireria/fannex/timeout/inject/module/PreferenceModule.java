/*
 * Dagger module that makes a default Gson under the PreferenceGson qualifier. It also builds a
 * preference manager from the Context and that Gson; both are singletons.
 */
package com.prireria.fannex.timeout.inject.module;

import android.content.Context;

import com.prireria.fannex.timeout.inject.qualifiers.PreferenceGson;
import com.prireria.fannex.timeout.manager.IPreferenceManager;
import com.prireria.fannex.timeout.manager.impl.PreferenceManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
@Singleton
public class PreferenceModule {

	/**
	 * The qualifier separates this plain Gson from any other Gson binding, so the preference
	 * manager receives this one.
	 */
	@PreferenceGson
	@Provides
	@Singleton
	public Gson provideGson() {
		return new GsonBuilder().create();
	}

	@Provides
	@Singleton
	protected IPreferenceManager providePreferenceManager(
		Context context, @PreferenceGson Gson gson) {
		return new PreferenceManager(context, gson);
	}
}
