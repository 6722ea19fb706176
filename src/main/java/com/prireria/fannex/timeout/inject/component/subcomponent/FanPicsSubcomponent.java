/*
 * Dagger subcomponent whose inject method fills FanPicsFragment's injected members from
 * FanPicsModule bindings and the parent component's graph.
 */
package com.prireria.fannex.timeout.inject.component.subcomponent;

import com.prireria.fannex.timeout.inject.module.presenter.fan.FanPicsModule;
import com.prireria.fannex.timeout.ui.fragment.fanpics.FanPicsFragment;

import dagger.Subcomponent;

@Subcomponent(modules = FanPicsModule.class)
public interface FanPicsSubcomponent {

    void inject(FanPicsFragment fragment);

}
