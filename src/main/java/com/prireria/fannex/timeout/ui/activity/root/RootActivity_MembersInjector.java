/*
 * Fills the three injected fields of RootActivity from one provider each. injectMembers rejects a
 * null target, then assigns the presenter, navigation manager and cache manager in that order,
 * each from a fresh get(). The static helper sets only the cache manager on an existing instance.
 * The direct field writes rely on the fields being non-private and, for the protected
 * appCacheManager, on this class sharing RootActivity's package.
 */
package com.prireria.fannex.timeout.ui.activity.root;

import com.prireria.fannex.timeout.manager.IAppCacheManager;
import com.prireria.fannex.timeout.manager.INavigationManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.root.IRootPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RootActivity_MembersInjector implements MembersInjector<RootActivity> {
  private final Provider<IRootPresenter> rootPresenterProvider;

  private final Provider<INavigationManager> navigationManagerProvider;

  private final Provider<IAppCacheManager> appCacheManagerProvider;

  public RootActivity_MembersInjector(
      Provider<IRootPresenter> rootPresenterProvider,
      Provider<INavigationManager> navigationManagerProvider,
      Provider<IAppCacheManager> appCacheManagerProvider) {
    this.rootPresenterProvider = rootPresenterProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.appCacheManagerProvider = appCacheManagerProvider;
  }

  public static MembersInjector<RootActivity> create(
      Provider<IRootPresenter> rootPresenterProvider,
      Provider<INavigationManager> navigationManagerProvider,
      Provider<IAppCacheManager> appCacheManagerProvider) {
    return new RootActivity_MembersInjector(
        rootPresenterProvider, navigationManagerProvider, appCacheManagerProvider);
  }

  @Override
  public void injectMembers(RootActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // All three fields are set before control returns to RootActivity.inject, which then registers
    // the presenter with the view.
    instance.rootPresenter = rootPresenterProvider.get();
    instance.navigationManager = navigationManagerProvider.get();
    instance.appCacheManager = appCacheManagerProvider.get();
  }

  public static void injectAppCacheManager(RootActivity instance,
      Provider<IAppCacheManager> appCacheManagerProvider) {
    instance.appCacheManager = appCacheManagerProvider.get();
  }
}
