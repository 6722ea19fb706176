/*
 * Dagger subcomponent whose inject method supplies AlertListFragment's injected members using
 * AlertsModule bindings plus those inherited from its parent.
 */
package com.prireria.fannex.timeout.inject.component.subcomponent.alert;

import com.prireria.fannex.timeout.inject.module.presenter.alerts.AlertsModule;
import com.prireria.fannex.timeout.ui.fragment.alerts.AlertListFragment;

import dagger.Subcomponent;

@Subcomponent(modules = AlertsModule.class)
public interface AlertsSubcomponent {

    void inject(AlertListFragment fragment);

}
