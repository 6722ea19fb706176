/*
 * Dagger subcomponent whose inject method fills MapFragment's injected members from MapModule
 * bindings and parent bindings.
 */
package com.prireria.fannex.timeout.inject.component.subcomponent;

import com.prireria.fannex.timeout.inject.module.presenter.map.MapModule;
import com.prireria.fannex.timeout.ui.fragment.map.MapFragment;

import dagger.Subcomponent;

@Subcomponent(modules = MapModule.class)
public interface MapSubcomponent {

    void inject(MapFragment fragment);

}
