/*
 * Dagger subcomponent whose inject method supplies StandingsFragment's injected members using
 * StandingsModule bindings plus those inherited from its parent.
 */
package com.prireria.fannex.timeout.inject.component.subcomponent;

import com.prireria.fannex.timeout.inject.module.presenter.standings.StandingsModule;
import com.prireria.fannex.timeout.ui.fragment.standings.StandingsFragment;

import dagger.Subcomponent;

@Subcomponent(modules = StandingsModule.class)
public interface StandingsSubcomponent {

    void inject(StandingsFragment fragment);

}
