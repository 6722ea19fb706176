/*
 * Dagger subcomponent whose inject method fills LutsActivity's injected members from LutsModule
 * bindings and parent bindings.
 */
package com.prireria.fannex.timeout.inject.component.subcomponent;

import com.prireria.fannex.timeout.inject.module.presenter.luts.LutsModule;
import com.prireria.fannex.timeout.ui.activity.luts.LutsActivity;

import dagger.Subcomponent;

@Subcomponent(modules = LutsModule.class)
public interface LutsSubcomponent {

    void inject(LutsActivity activity);

}
