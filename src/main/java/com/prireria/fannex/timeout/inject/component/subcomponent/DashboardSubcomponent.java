/*
 * Dagger subcomponent whose inject method supplies DashboardFragment's injected members using
 * DashboardModule bindings plus those inherited from its parent.
 */
package com.prireria.fannex.timeout.inject.component.subcomponent;

import com.prireria.fannex.timeout.inject.module.presenter.dashboard.DashboardModule;
import com.prireria.fannex.timeout.ui.fragment.dashboard.DashboardFragment;

import dagger.Subcomponent;

@Subcomponent(modules = DashboardModule.class)
public interface DashboardSubcomponent {

    void inject(DashboardFragment fragment);

}
