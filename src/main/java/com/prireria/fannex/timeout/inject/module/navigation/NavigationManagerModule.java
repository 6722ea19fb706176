/*
 * Dagger module that holds the FragmentManager given at construction. It passes that
 * FragmentManager to a new NavigationManager on every request, because the binding is unscoped.
 */
package com.prireria.fannex.timeout.inject.module.navigation;

import android.support.v4.app.FragmentManager;

import com.prireria.fannex.timeout.manager.INavigationManager;
import com.prireria.fannex.timeout.manager.impl.NavigationManager;

import dagger.Provides;

@dagger.Module
public class NavigationManagerModule {
	private final FragmentManager fragmentManager;

	public NavigationManagerModule(FragmentManager fragmentManager) {
		this.fragmentManager = fragmentManager;
	}

	@Provides
	public INavigationManager provideNavigationManager() {
		return new NavigationManager(fragmentManager);
	}
}
