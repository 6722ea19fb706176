/*
 * Declares a fragment-scoped component whose app-level bindings come from an AppComponent instance
 * supplied as a dependency. It also re-exposes that component's accessors by extending it. Each
 * plus method takes a presenter module and returns a subcomponent for one screen. That
 * subcomponent can use this component's bindings together with the module passed in.
 */
package com.prireria.fannex.timeout.inject.component;

import com.prireria.fannex.timeout.inject.component.subcomponent.CheckInSubcomponent;
import com.prireria.fannex.timeout.inject.component.subcomponent.DashboardSubcomponent;
import com.prireria.fannex.timeout.inject.component.subcomponent.DealsSubcomponent;
import com.prireria.fannex.timeout.inject.component.subcomponent.FanPicsSubcomponent;
import com.prireria.fannex.timeout.inject.component.subcomponent.FiftyFiftySubcomponent;
import com.prireria.fannex.timeout.inject.component.subcomponent.LineChartsSubcomponent;
import com.prireria.fannex.timeout.inject.component.subcomponent.MapSubcomponent;
import com.prireria.fannex.timeout.inject.component.subcomponent.ScheduleSubcomponent;
import com.prireria.fannex.timeout.inject.component.subcomponent.StandingsSubcomponent;
import com.prireria.fannex.timeout.inject.component.subcomponent.TeamSubcomponent;
import com.prireria.fannex.timeout.inject.component.subcomponent.alert.AlertSubcomponent;
import com.prireria.fannex.timeout.inject.component.subcomponent.alert.AlertsSubcomponent;
import com.prireria.fannex.timeout.inject.component.subcomponent.deal.DealSubcomponent;
import com.prireria.fannex.timeout.inject.component.subcomponent.note.NoteSubcomponent;
import com.prireria.fannex.timeout.inject.component.subcomponent.note.NotesSubcomponent;
import com.prireria.fannex.timeout.inject.module.presenter.ScheduleModule;
import com.prireria.fannex.timeout.inject.module.presenter.alerts.AlertModule;
import com.prireria.fannex.timeout.inject.module.presenter.alerts.AlertsModule;
import com.prireria.fannex.timeout.inject.module.presenter.checkIn.CheckInModule;
import com.prireria.fannex.timeout.inject.module.presenter.dashboard.DashboardModule;
import com.prireria.fannex.timeout.inject.module.presenter.deals.DealModule;
import com.prireria.fannex.timeout.inject.module.presenter.deals.DealsModule;
import com.prireria.fannex.timeout.inject.module.presenter.fan.FanPicsModule;
import com.prireria.fannex.timeout.inject.module.presenter.fiftyfifty.FiftyFiftyModule;
import com.prireria.fannex.timeout.inject.module.presenter.linecharts.LineChartsModule;
import com.prireria.fannex.timeout.inject.module.presenter.map.MapModule;
import com.prireria.fannex.timeout.inject.module.presenter.notes.NoteModule;
import com.prireria.fannex.timeout.inject.module.presenter.notes.NotesModule;
import com.prireria.fannex.timeout.inject.module.presenter.standings.StandingsModule;
import com.prireria.fannex.timeout.inject.module.presenter.team.TeamModule;
import com.prireria.fannex.timeout.inject.scope.FragmentScope;

import dagger.Component;

/**
 * Listing AppComponent as a dependency means this component does not create managers itself.
 * Objects such as the API manager or the bus are fetched through the provide methods of the
 * AppComponent instance handed to its builder.
 */
@Component(
    dependencies = { AppComponent.class }
)
@FragmentScope
public interface FragmentComponent extends AppComponent {
    // Every plus overload is a subcomponent factory told apart only by its module parameter type.
    // Each call creates a new subcomponent tied to the module instance given, so a new module is
    // normally passed per use.
    LineChartsSubcomponent plus(LineChartsModule module);
    FanPicsSubcomponent plus(FanPicsModule module);
    FiftyFiftySubcomponent plus(FiftyFiftyModule module);
    MapSubcomponent plus(MapModule module);
    DealsSubcomponent plus(DealsModule module);
    StandingsSubcomponent plus(StandingsModule module);
    DealSubcomponent plus(DealModule module);
    TeamSubcomponent plus(TeamModule module);
    ScheduleSubcomponent plus(ScheduleModule module);
    DashboardSubcomponent plus(DashboardModule module);
    AlertSubcomponent plus(AlertModule module);
    AlertsSubcomponent plus(AlertsModule module);
    // Follows the same pattern as the other overloads; only the parameter name differs, and Dagger
    // does not rely on that name.
    NoteSubcomponent plus(NoteModule subModule);
    NotesSubcomponent plus(NotesModule module);
    CheckInSubcomponent plus(CheckInModule module);

}
