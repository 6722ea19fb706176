/*
 * Dagger subcomponent whose inject method fills AlertFragment's injected members from AlertModule
 * bindings and the parent graph.
 */
package com.prireria.fannex.timeout.inject.component.subcomponent.alert;

import com.prireria.fannex.timeout.inject.module.presenter.alerts.AlertModule;
import com.prireria.fannex.timeout.ui.fragment.alerts.AlertFragment;

import dagger.Subcomponent;

@Subcomponent(modules = AlertModule.class)
public interface AlertSubcomponent {

    void inject(AlertFragment fragment);

}
