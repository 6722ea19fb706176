/*
 * Provider for IRootPresenter that pulls one instance from each dependency provider on every get()
 * and hands both to RootModule.provideRootPresenter, so the module method stays the single place
 * the presenter is built. The module and both providers are fixed at construction and used by
 * every later get().
 */
package com.prireria.fannex.timeout.inject.module.presenter.root;

import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.manager.IApplicationStateManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.root.IRootPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RootModule_ProvideRootPresenterFactory implements Factory<IRootPresenter> {
  private final RootModule module;

  private final Provider<IApiManager> apiManagerProvider;

  private final Provider<IApplicationStateManager> applicationStateManagerProvider;

  public RootModule_ProvideRootPresenterFactory(
      RootModule module,
      Provider<IApiManager> apiManagerProvider,
      Provider<IApplicationStateManager> applicationStateManagerProvider) {
    this.module = module;
    this.apiManagerProvider = apiManagerProvider;
    this.applicationStateManagerProvider = applicationStateManagerProvider;
  }

  @Override
  public IRootPresenter get() {
    // Arguments are evaluated left to right, so the API manager is fetched before the
    // application-state manager; a null presenter makes checkNotNull throw NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.provideRootPresenter(apiManagerProvider.get(), applicationStateManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRootPresenter> create(
      RootModule module,
      Provider<IApiManager> apiManagerProvider,
      Provider<IApplicationStateManager> applicationStateManagerProvider) {
    return new RootModule_ProvideRootPresenterFactory(module, apiManagerProvider, applicationStateManagerProvider);
  }
}
