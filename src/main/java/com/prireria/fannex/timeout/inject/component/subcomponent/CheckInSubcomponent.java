/*
 * Dagger subcomponent whose inject method fills the CheckInFragment's injected members from
 * CheckInModule bindings and the parent graph.
 */
package com.prireria.fannex.timeout.inject.component.subcomponent;

import com.prireria.fannex.timeout.inject.module.presenter.checkIn.CheckInModule;
import com.prireria.fannex.timeout.ui.fragment.checkin.CheckInFragment;

import dagger.Subcomponent;

@Subcomponent(modules = CheckInModule.class)
public interface CheckInSubcomponent {

    void inject(CheckInFragment fragment);

}
