/*
 * Dagger module that binds IRootPresenter to a RootPresenter built from the API manager and
 * application-state manager that the graph supplies.
 */
package com.prireria.fannex.timeout.inject.module.presenter.root;

import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.manager.IApplicationStateManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.root.IRootPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.root.RootPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class RootModule {

    /**
     * Each call constructs a new RootPresenter, and both parameters are resolved from other
     * bindings in the same graph.
     */
    @Provides
    public IRootPresenter provideRootPresenter(IApiManager apiManager, IApplicationStateManager applicationStateManager) {
        return new RootPresenter(apiManager, applicationStateManager);
    }
}
