/*
 * Dagger subcomponent whose inject method fills DealFragment's injected members from DealModule
 * bindings and the parent component's graph.
 */
package com.prireria.fannex.timeout.inject.component.subcomponent.deal;

import com.prireria.fannex.timeout.inject.module.presenter.deals.DealModule;
import com.prireria.fannex.timeout.ui.fragment.deals.DealFragment;

import dagger.Subcomponent;

@Subcomponent(modules = DealModule.class)
public interface DealSubcomponent {

    void inject(DealFragment fragment);

}
