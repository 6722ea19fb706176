/*
 * Dagger factory with no provider inputs. get() calls the module, which uses the FragmentManager
 * it was built with, and returns a new navigation manager each time. It throws
 * NullPointerException if the module returns null.
 */
package com.prireria.fannex.timeout.inject.module.navigation;

import com.prireria.fannex.timeout.manager.INavigationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationManagerModule_ProvideNavigationManagerFactory implements Factory<INavigationManager> {
  private final NavigationManagerModule module;

  public NavigationManagerModule_ProvideNavigationManagerFactory(NavigationManagerModule module) {
    this.module = module;
  }

  @Override public INavigationManager get() {
    return Preconditions.checkNotNull(
        module.provideNavigationManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<INavigationManager> create(NavigationManagerModule module) {
    return new NavigationManagerModule_ProvideNavigationManagerFactory(module);
  }
}
