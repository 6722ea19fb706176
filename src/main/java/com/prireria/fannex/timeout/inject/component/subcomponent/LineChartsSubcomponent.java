/*
 * Dagger subcomponent whose inject method supplies LineChartsFragment's injected members using
 * LineChartsModule bindings plus those inherited from its parent.
 */
package com.prireria.fannex.timeout.inject.component.subcomponent;

import com.prireria.fannex.timeout.inject.module.presenter.linecharts.LineChartsModule;
import com.prireria.fannex.timeout.ui.fragment.linecharts.LineChartsFragment;

import dagger.Subcomponent;

@Subcomponent(modules = LineChartsModule.class)
public interface LineChartsSubcomponent {

    void inject(LineChartsFragment fragment);

}
