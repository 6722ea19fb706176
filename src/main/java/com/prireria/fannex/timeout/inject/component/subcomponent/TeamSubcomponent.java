/*
 * Dagger subcomponent shared by two screens: its overloaded inject methods fill the injected
 * members of TeamChooseActivity or TeamFragment from the same TeamModule bindings.
 */
package com.prireria.fannex.timeout.inject.component.subcomponent;

import com.prireria.fannex.timeout.inject.module.presenter.team.TeamModule;
import com.prireria.fannex.timeout.ui.activity.team.TeamChooseActivity;
import com.prireria.fannex.timeout.ui.fragment.team.TeamFragment;

import dagger.Subcomponent;

@Subcomponent(modules = TeamModule.class)
public interface TeamSubcomponent {

    void inject(TeamChooseActivity activity);

    void inject(TeamFragment fragment);

}
