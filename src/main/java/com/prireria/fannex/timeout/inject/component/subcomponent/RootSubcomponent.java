/*
 * Dagger subcomponent that injects RootActivity's members, drawing on two modules, RootModule and
 * NavigationManagerModule, together with every binding inherited from its parent component.
 */
package com.prireria.fannex.timeout.inject.component.subcomponent;

import com.prireria.fannex.timeout.inject.module.navigation.NavigationManagerModule;
import com.prireria.fannex.timeout.inject.module.presenter.root.RootModule;
import com.prireria.fannex.timeout.ui.activity.root.RootActivity;

import dagger.Subcomponent;

@Subcomponent(modules = {RootModule.class, NavigationManagerModule.class})
public interface RootSubcomponent {

    void inject(RootActivity activity);

}
