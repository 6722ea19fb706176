/*
 * Dagger subcomponent whose inject method fills ScheduleFragment's injected members from
 * ScheduleModule bindings and the parent graph.
 */
package com.prireria.fannex.timeout.inject.component.subcomponent;

import com.prireria.fannex.timeout.inject.module.presenter.ScheduleModule;
import com.prireria.fannex.timeout.ui.fragment.schedule.ScheduleFragment;

import dagger.Subcomponent;

@Subcomponent(modules = ScheduleModule.class)
public interface ScheduleSubcomponent {

    void inject(ScheduleFragment fragment);

}
