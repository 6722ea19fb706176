/*
 * Root-screen presenter built with an API manager and an application state manager, held in final
 * fields. It declares no methods, so its behaviour comes from the Presenter base.
 */
package com.prireria.fannex.timeout.ui.mvp.presenter.root;

import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.manager.IApplicationStateManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.base.Presenter;
import com.prireria.fannex.timeout.ui.mvp.view.root.IRootView;

public class RootPresenter extends Presenter<IRootView> implements IRootPresenter {

    private final IApiManager apiManager;
    private final IApplicationStateManager applicationStateManager;

    public RootPresenter(IApiManager apiManager, IApplicationStateManager applicationStateManager) {
        this.apiManager = apiManager;
        this.applicationStateManager = applicationStateManager;
    }
}
