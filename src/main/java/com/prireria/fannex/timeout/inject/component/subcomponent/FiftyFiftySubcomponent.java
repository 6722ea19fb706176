/*
 * Dagger subcomponent whose inject method supplies FiftyFiftyFragment's injected members using
 * FiftyFiftyModule bindings plus those inherited from its parent.
 */
package com.prireria.fannex.timeout.inject.component.subcomponent;

import com.prireria.fannex.timeout.inject.module.presenter.fiftyfifty.FiftyFiftyModule;
import com.prireria.fannex.timeout.ui.fragment.fiftyfifty.FiftyFiftyFragment;

import dagger.Subcomponent;

@Subcomponent(modules = FiftyFiftyModule.class)
public interface FiftyFiftySubcomponent {

    void inject(FiftyFiftyFragment fragment);

}
