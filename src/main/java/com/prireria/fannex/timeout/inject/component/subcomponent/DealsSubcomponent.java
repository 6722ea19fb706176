/*
 * Dagger subcomponent whose inject method fills DealListFragment's injected members from
 * DealsModule bindings and the parent component's graph.
 */
package com.prireria.fannex.timeout.inject.component.subcomponent;

import com.prireria.fannex.timeout.inject.module.presenter.deals.DealsModule;
import com.prireria.fannex.timeout.ui.fragment.deals.DealListFragment;

import dagger.Subcomponent;

@Subcomponent(modules = DealsModule.class)
public interface DealsSubcomponent {

    void inject(DealListFragment fragment);

}
