/*
 * Builds the dependency graph for the app's screens on top of an AppComponent. The builder takes
 * that AppComponent, and the constructor wraps each of its accessor methods in a small Provider
 * adapter. The inner subcomponents then share those adapters. Each plus call takes one screen
 * module and returns a new subcomponent, whose initialize wires presenter factories to the outer
 * providers and then builds a MembersInjector for its fragment or activity. Calling inject on a
 * subcomponent fills the target's fields through that injector. Every value fetched from the
 * AppComponent is null-checked on each access, so a null dependency fails at the point it is
 * requested.
 */
package com.prireria.fannex.timeout.inject.component;

import android.content.Context;

import com.prireria.fannex.timeout.bus.ISpecificBus;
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
import com.prireria.fannex.timeout.inject.module.presenter.ScheduleModule_ProvideIAdvertisementPresenterFactory;
import com.prireria.fannex.timeout.inject.module.presenter.ScheduleModule_ProvideSchedulePresenterFactory;
import com.prireria.fannex.timeout.inject.module.presenter.alerts.AlertModule;
import com.prireria.fannex.timeout.inject.module.presenter.alerts.AlertModule_ProvideAlertPresenterFactory;
import com.prireria.fannex.timeout.inject.module.presenter.alerts.AlertModule_ProvideIAdvertisementPresenterFactory;
import com.prireria.fannex.timeout.inject.module.presenter.alerts.AlertsModule;
import com.prireria.fannex.timeout.inject.module.presenter.alerts.AlertsModule_ProvideAlertsPresenterFactory;
import com.prireria.fannex.timeout.inject.module.presenter.alerts.AlertsModule_ProvideIAdvertisementPresenterFactory;
import com.prireria.fannex.timeout.inject.module.presenter.checkIn.CheckInModule;
import com.prireria.fannex.timeout.inject.module.presenter.checkIn.CheckInModule_ProvideCheckInPresenterFactory;
import com.prireria.fannex.timeout.inject.module.presenter.dashboard.DashboardModule;
import com.prireria.fannex.timeout.inject.module.presenter.dashboard.DashboardModule_ProvideDashboardPresenterFactory;
import com.prireria.fannex.timeout.inject.module.presenter.dashboard.DashboardModule_ProvideIAdvertisementPresenterFactory;
import com.prireria.fannex.timeout.inject.module.presenter.deals.DealModule;
import com.prireria.fannex.timeout.inject.module.presenter.deals.DealModule_ProvideDealPresenterFactory;
import com.prireria.fannex.timeout.inject.module.presenter.deals.DealModule_ProvideIAdvertisementPresenterFactory;
import com.prireria.fannex.timeout.inject.module.presenter.deals.DealsModule;
import com.prireria.fannex.timeout.inject.module.presenter.deals.DealsModule_ProvideDealsPresenterFactory;
import com.prireria.fannex.timeout.inject.module.presenter.deals.DealsModule_ProvideIAdvertisementPresenterFactory;
import com.prireria.fannex.timeout.inject.module.presenter.fan.FanPicsModule;
import com.prireria.fannex.timeout.inject.module.presenter.fan.FanPicsModule_ProvideFanPicsPresenterFactory;
import com.prireria.fannex.timeout.inject.module.presenter.fiftyfifty.FiftyFiftyModule;
import com.prireria.fannex.timeout.inject.module.presenter.fiftyfifty.FiftyFiftyModule_ProvideFiftyFiftyPresenterFactory;
import com.prireria.fannex.timeout.inject.module.presenter.fiftyfifty.FiftyFiftyModule_ProvideIAdvertisementPresenterFactory;
import com.prireria.fannex.timeout.inject.module.presenter.linecharts.LineChartsModule;
import com.prireria.fannex.timeout.inject.module.presenter.linecharts.LineChartsModule_ProvideIAdvertisementPresenterFactory;
import com.prireria.fannex.timeout.inject.module.presenter.linecharts.LineChartsModule_ProvideLineChartsPresenterFactory;
import com.prireria.fannex.timeout.inject.module.presenter.map.MapModule;
import com.prireria.fannex.timeout.inject.module.presenter.map.MapModule_ProvideIAdvertisementPresenterFactory;
import com.prireria.fannex.timeout.inject.module.presenter.map.MapModule_ProvideMapPresenterFactory;
import com.prireria.fannex.timeout.inject.module.presenter.notes.NoteModule;
import com.prireria.fannex.timeout.inject.module.presenter.notes.NoteModule_ProvideIAdvertisementPresenterFactory;
import com.prireria.fannex.timeout.inject.module.presenter.notes.NoteModule_ProvideNotePresenterFactory;
import com.prireria.fannex.timeout.inject.module.presenter.notes.NotesModule;
import com.prireria.fannex.timeout.inject.module.presenter.notes.NotesModule_ProvideIAdvertisementPresenterFactory;
import com.prireria.fannex.timeout.inject.module.presenter.notes.NotesModule_ProvideNotesPresenterFactory;
import com.prireria.fannex.timeout.inject.module.presenter.standings.StandingsModule;
import com.prireria.fannex.timeout.inject.module.presenter.standings.StandingsModule_ProvideIAdvertisementPresenterFactory;
import com.prireria.fannex.timeout.inject.module.presenter.standings.StandingsModule_ProvideStandingsPresenterFactory;
import com.prireria.fannex.timeout.inject.module.presenter.team.TeamModule;
import com.prireria.fannex.timeout.inject.module.presenter.team.TeamModule_ProvideTeamChooserPresenterFactory;
import com.prireria.fannex.timeout.inject.module.presenter.team.TeamModule_ProvideTeamPresenterFactory;
import com.prireria.fannex.timeout.manager.IAdvertisementManager;
import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.manager.IAppCacheManager;
import com.prireria.fannex.timeout.manager.IApplicationStateManager;
import com.prireria.fannex.timeout.manager.INotificationManager;
import com.prireria.fannex.timeout.manager.IPreferenceManager;
import com.prireria.fannex.timeout.receiver.INetworkStateReceiver;
import com.prireria.fannex.timeout.ui.activity.team.TeamChooseActivity;
import com.prireria.fannex.timeout.ui.activity.team.TeamChooseActivity_MembersInjector;
import com.prireria.fannex.timeout.ui.fragment.alerts.AlertFragment;
import com.prireria.fannex.timeout.ui.fragment.alerts.AlertFragment_MembersInjector;
import com.prireria.fannex.timeout.ui.fragment.alerts.AlertListFragment;
import com.prireria.fannex.timeout.ui.fragment.alerts.AlertListFragment_MembersInjector;
import com.prireria.fannex.timeout.ui.fragment.checkin.CheckInFragment;
import com.prireria.fannex.timeout.ui.fragment.checkin.CheckInFragment_MembersInjector;
import com.prireria.fannex.timeout.ui.fragment.dashboard.DashboardFragment;
import com.prireria.fannex.timeout.ui.fragment.dashboard.DashboardFragment_MembersInjector;
import com.prireria.fannex.timeout.ui.fragment.deals.DealFragment;
import com.prireria.fannex.timeout.ui.fragment.deals.DealFragment_MembersInjector;
import com.prireria.fannex.timeout.ui.fragment.deals.DealListFragment;
import com.prireria.fannex.timeout.ui.fragment.deals.DealListFragment_MembersInjector;
import com.prireria.fannex.timeout.ui.fragment.fanpics.FanPicsFragment;
import com.prireria.fannex.timeout.ui.fragment.fanpics.FanPicsFragment_MembersInjector;
import com.prireria.fannex.timeout.ui.fragment.fiftyfifty.FiftyFiftyFragment;
import com.prireria.fannex.timeout.ui.fragment.fiftyfifty.FiftyFiftyFragment_MembersInjector;
import com.prireria.fannex.timeout.ui.fragment.linecharts.LineChartsFragment;
import com.prireria.fannex.timeout.ui.fragment.linecharts.LineChartsFragment_MembersInjector;
import com.prireria.fannex.timeout.ui.fragment.map.MapFragment;
import com.prireria.fannex.timeout.ui.fragment.map.MapFragment_MembersInjector;
import com.prireria.fannex.timeout.ui.fragment.notes.NoteFragment;
import com.prireria.fannex.timeout.ui.fragment.notes.NoteFragment_MembersInjector;
import com.prireria.fannex.timeout.ui.fragment.notes.NoteListFragment;
import com.prireria.fannex.timeout.ui.fragment.notes.NoteListFragment_MembersInjector;
import com.prireria.fannex.timeout.ui.fragment.schedule.ScheduleFragment;
import com.prireria.fannex.timeout.ui.fragment.schedule.ScheduleFragment_MembersInjector;
import com.prireria.fannex.timeout.ui.fragment.standings.StandingsFragment;
import com.prireria.fannex.timeout.ui.fragment.standings.StandingsFragment_MembersInjector;
import com.prireria.fannex.timeout.ui.fragment.team.TeamFragment;
import com.prireria.fannex.timeout.ui.fragment.team.TeamFragment_MembersInjector;
import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.IAdvertisementPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.alerts.list.IAlertsPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.alerts.view.IAlertPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.checkIn.ICheckInPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.dashboard.IDashboardPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.deals.list.IDealsPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.deals.view.IDealPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.fanpics.IFanPicsPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.fiftyfifty.IFiftyFiftyPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.linecharts.ILineChartsPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.map.IMapPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.notes.list.INotesPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.notes.view.INotePresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.schedule.ISchedulePresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.standings.IStandingsPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.team.ITeamChoosePresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.team.ITeamPresenter;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements FragmentComponent by delegating every upstream dependency to the AppComponent given
 * to the builder. The ten provider fields below are set once in initialize. After that, the
 * accessor methods and the inner subcomponents only read them; the subcomponents reach them as
 * fields of this outer instance.
 */
@SuppressWarnings("unchecked")
public final class DaggerFragmentComponent implements FragmentComponent {
    /**
     * Read by provideAdvertisementManager and by the advertisement presenter factory of each
     * screen that builds one; fan pics, team and check-in do not.
     */
    private Provider<IAdvertisementManager> provideAdvertisementManagerProvider;

    /**
     * Passed to every presenter factory in this class except the team ones, and to every
     * advertisement presenter factory.
     */
    private Provider<IAnalyticsManager> provideAnalyticsManagerProvider;

    /**
     * Passed to the alerts list, notes list, map, deals list, fifty-fifty, schedule, fan pics,
     * team, check-in, standings and line charts presenter factories, but not to the single alert,
     * note or deal ones.
     */
    private Provider<IApiManager> provideApiManagerProvider;

    /**
     * Besides provideApplicationStateManager, only the dashboard fragment injector receives this
     * provider.
     */
    private Provider<IApplicationStateManager> provideApplicationStateManagerProvider;

    /**
     * Read by the dashboard and check-in presenter factories and by provideBus.
     */
    private Provider<ISpecificBus> provideBusProvider;

    /**
     * No subcomponent receives this provider; only provideContext reads it.
     */
    private Provider<Context> provideContextProvider;

    /**
     * Used by the dashboard, fifty-fifty, team and check-in wiring; the dashboard and check-in
     * fragment injectors also receive it directly, not only through their presenters.
     */
    private Provider<IAppCacheManager> provideIAppCacheManagerProvider;

    /**
     * Only provideNetworkStateReceiver reads this provider.
     */
    private Provider<INetworkStateReceiver> provideNetworkStateReceiverProvider;

    /**
     * Only provideNotificationManager reads this provider.
     */
    private Provider<INotificationManager> provideNotificationManagerProvider;

    /**
     * Used by the dashboard, team chooser, team and check-in presenter factories; both team
     * injectors also receive it directly.
     */
    private Provider<IPreferenceManager> providePreferenceManagerProvider;

    /**
     * Private, so instances come only from Builder.build, which has already confirmed the
     * AppComponent is set before initialize reads it.
     */
    private DaggerFragmentComponent(Builder builder) {
        // All provider fields must be assigned here, before any plus call, because each
        // subcomponent reads them in its own initialize; a field still null at that point would be
        // handed to a factory as null.
        initialize(builder);
    }

    /**
     * Each call returns a fresh, empty builder, and builders share no state with each other.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Wraps the same AppComponent in one adapter per dependency. The adapters keep no copy of the
     * values they return, so each get() asks the AppComponent again; whether that returns the same
     * object every time is decided by the AppComponent, not here.
     */
    private void initialize(final Builder builder) {
        // The adapter stores the AppComponent reference now, so later calls to the builder's
        // appComponent method cannot change what this component delegates to.
        this.provideContextProvider = new ContextProvider(builder.appComponent);
        this.provideApiManagerProvider = new ApiManagerProvider(builder.appComponent);
        this.providePreferenceManagerProvider = new PreferenceManagerProvider(builder.appComponent);
        this.provideApplicationStateManagerProvider = new ApplicationStateManagerProvider(builder.appComponent);
        this.provideIAppCacheManagerProvider = new AppCacheManagerProvider(builder.appComponent);
        this.provideNetworkStateReceiverProvider = new NetworkStateReceiverProvider(builder.appComponent);
        this.provideBusProvider = new BusProvider(builder.appComponent);
        this.provideAnalyticsManagerProvider = new AnalyticsManagerProvider(builder.appComponent);
        this.provideNotificationManagerProvider = new NotificationManagerProvider(builder.appComponent);
        // The order of these assignments has no effect, because no adapter reads another field of
        // this class.
        this.provideAdvertisementManagerProvider = new AdvertisementManagerProvider(builder.appComponent);
    }

    /**
     * Goes through the adapter, not the AppComponent directly, so a null from the AppComponent
     * surfaces here as a NullPointerException with the adapter's message rather than as a null
     * return.
     */
    @Override
    public Context provideContext() {
        return this.provideContextProvider.get();
    }

    /**
     * Each call goes through ApiManagerProvider.get, so the AppComponent is queried on every call.
     */
    @Override
    public IApiManager provideApiManager() {
        return this.provideApiManagerProvider.get();
    }

    /**
     * Same delegation as the other accessors; the preference manager returned is whatever the
     * AppComponent returns at the time of the call.
     */
    @Override
    public IPreferenceManager providePreferenceManager() {
        return this.providePreferenceManagerProvider.get();
    }

    /**
     * The dashboard fragment injector uses the same provider, so this accessor and that injection
     * see the same source.
     */
    @Override
    public IApplicationStateManager provideApplicationStateManager() {
        return this.provideApplicationStateManagerProvider.get();
    }

    /**
     * Backed by the provider that four of the subcomponents share.
     */
    @Override
    public IAppCacheManager provideIAppCacheManager() {
        return this.provideIAppCacheManagerProvider.get();
    }

    /**
     * Forwards through the null-checking adapter, like every accessor in this class.
     */
    @Override
    public INetworkStateReceiver provideNetworkStateReceiver() {
        return this.provideNetworkStateReceiverProvider.get();
    }

    /**
     * The bus returned here comes from the same provider the dashboard and check-in presenter
     * factories receive.
     */
    @Override
    public ISpecificBus provideBus() {
        return this.provideBusProvider.get();
    }

    /**
     * Forwards to the shared analytics provider; a null from the AppComponent throws here.
     */
    @Override
    public IAnalyticsManager provideAnalyticsManager() {
        return this.provideAnalyticsManagerProvider.get();
    }

    /**
     * Forwards through the null-checking adapter for the notification manager.
     */
    @Override
    public INotificationManager provideNotificationManager() {
        return this.provideNotificationManagerProvider.get();
    }

    /**
     * Forwards to the same provider that the advertisement presenter factories of the ad-showing
     * screens use.
     */
    @Override
    public IAdvertisementManager provideAdvertisementManager() {
        return this.provideAdvertisementManagerProvider.get();
    }

    /**
     * Each plus call creates a new subcomponent with its own provider and injector fields. Two
     * calls with the same module give two separate instances that share only this component's
     * providers. A null module throws NullPointerException in the subcomponent constructor.
     */
    @Override
    public AlertsSubcomponent plus(AlertsModule alertsModule) {
        return new AlertsSubcomponentImpl(alertsModule);
    }

    /**
     * Returns the single-alert graph; its presenter wiring differs from the alerts list returned
     * by the method above.
     */
    @Override
    public AlertSubcomponent plus(AlertModule alertModule) {
        return new AlertSubcomponentImpl(alertModule);
    }

    /**
     * The dashboard graph is the widest here, pulling five of the outer providers into its
     * presenter and injector.
     */
    @Override
    public DashboardSubcomponent plus(DashboardModule dashboardModule) {
        return new DashboardSubcomponentImpl(dashboardModule);
    }

    /**
     * Notes list graph; it follows the same ad-plus-presenter pattern as the alerts list.
     */
    @Override
    public NotesSubcomponent plus(NotesModule notesModule) {
        return new NotesSubcomponentImpl(notesModule);
    }

    /**
     * Single-note graph; its presenter takes fewer outer providers than the notes list one.
     */
    @Override
    public NoteSubcomponent plus(NoteModule noteModule) {
        return new NoteSubcomponentImpl(noteModule);
    }

    /**
     * Map graph, with an advertisement presenter and a map presenter.
     */
    @Override
    public MapSubcomponent plus(MapModule mapModule) {
        return new MapSubcomponentImpl(mapModule);
    }

    /**
     * Deals list graph; it uses the API manager, unlike the single deal graph.
     */
    @Override
    public DealsSubcomponent plus(DealsModule dealsModule) {
        return new DealsSubcomponentImpl(dealsModule);
    }

    /**
     * Single-deal graph; its presenter receives analytics only.
     */
    @Override
    public DealSubcomponent plus(DealModule dealModule) {
        return new DealSubcomponentImpl(dealModule);
    }

    /**
     * Fifty-fifty graph; its presenter also receives the app cache manager.
     */
    @Override
    public FiftyFiftySubcomponent plus(FiftyFiftyModule fiftyFiftyModule) {
        return new FiftyFiftySubcomponentImpl(fiftyFiftyModule);
    }

    /**
     * Schedule graph, built the same way as the standings and line charts ones.
     */
    @Override
    public ScheduleSubcomponent plus(ScheduleModule scheduleModule) {
        return new ScheduleSubcomponentImpl(scheduleModule);
    }

    /**
     * Fan pics graph; it builds no advertisement presenter.
     */
    @Override
    public FanPicsSubcomponent plus(FanPicsModule fanPicsModule) {
        return new FanPicsSubcomponentImpl(fanPicsModule);
    }

    /**
     * One TeamModule backs both the team chooser activity and the team fragment through a single
     * subcomponent.
     */
    @Override
    public TeamSubcomponent plus(TeamModule teamModule) {
        return new TeamSubcomponentImpl(teamModule);
    }

    /**
     * Check-in graph; it has no advertisement presenter, and its presenter draws on five outer
     * providers.
     */
    @Override
    public CheckInSubcomponent plus(CheckInModule checkInModule) {
        return new CheckInSubcomponentImpl(checkInModule);
    }

    /**
     * Standings graph, with an advertisement presenter plus a standings presenter.
     */
    @Override
    public StandingsSubcomponent plus(StandingsModule standingsModule) {
        return new StandingsSubcomponentImpl(standingsModule);
    }

    /**
     * Line charts graph, mirroring the standings and schedule wiring.
     */
    @Override
    public LineChartsSubcomponent plus(LineChartsModule lineChartsModule) {
        return new LineChartsSubcomponentImpl(lineChartsModule);
    }

    /**
     * Holds the one required input. The private constructor below means builder() is the only way
     * to obtain one.
     */
    public static final class Builder {
        /**
         * Stays null until appComponent(...) is called; build refuses to proceed while it is null.
         */
        private AppComponent appComponent;
        private Builder() {
        }

        /**
         * Can be called more than once; each call creates a new component, and all of them
         * delegate to the same AppComponent.
         */
        public FragmentComponent build() {
            // Checked here so a missing appComponent call fails at build time with an
            // IllegalStateException whose message is the AppComponent's canonical name followed by
            // " must be set".
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // The builder is read only during initialize; the component keeps no reference to it
            // afterwards.
            return new DaggerFragmentComponent(this);
        }

        /**
         * A null argument throws NullPointerException from checkNotNull immediately, so it never
         * reaches build. Calling this twice keeps the last value. It returns this so the calls can
         * be chained.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Non-static inner class, so its initialize reads the outer component's provider fields
     * directly, and each instance keeps the outer component reachable for as long as it lives.
     */
    private final class AlertsSubcomponentImpl implements AlertsSubcomponent {
        /**
         * Every factory below receives this same module instance; it is checked non-null in the
         * constructor.
         */
        private final AlertsModule alertsModule;

        private Provider<IAlertsPresenter> provideAlertsPresenterProvider;

        private Provider<IAdvertisementPresenter> provideIAdvertisementPresenterProvider;

        /**
         * Built once in initialize and reused for every inject call on this subcomponent.
         */
        private MembersInjector<AlertListFragment> alertListFragmentMembersInjector;

        /**
         * The module must be assigned before initialize runs, because every factory call there
         * passes alertsModule.
         */
        private AlertsSubcomponentImpl(AlertsModule alertsModuleParam) {
            this.alertsModule = Preconditions.checkNotNull(alertsModuleParam);
            initialize();
        }

        /**
         * Both presenter providers must be assigned before the injector is created, because create
         * receives the field values at the moment it is called. Creating the injector first would
         * hand it null providers.
         */
        private void initialize() {
            // The advertisement presenter factory receives analytics and the advertisement manager
            // from the outer component, and the module from this subcomponent.
            this.provideIAdvertisementPresenterProvider = AlertsModule_ProvideIAdvertisementPresenterFactory.create(
                    alertsModule, provideAnalyticsManagerProvider, provideAdvertisementManagerProvider);

            // The list presenter factory gets the API manager and analytics; the single-alert
            // presenter gets analytics only.
            this.provideAlertsPresenterProvider = AlertsModule_ProvideAlertsPresenterFactory.create(
                    alertsModule,
                    provideApiManagerProvider,
                    provideAnalyticsManagerProvider);

            // The argument order must match the injector's create signature, with the
            // advertisement presenter first and the list presenter second. The two Provider
            // types differ, so a swap would not compile.
            this.alertListFragmentMembersInjector = AlertListFragment_MembersInjector.create(
                    provideIAdvertisementPresenterProvider, provideAlertsPresenterProvider);
        }

        /**
         * Does nothing beyond delegating, so the fragment's presenter fields stay unset until this
         * is called.
         */
        @Override
        public void inject(AlertListFragment instance) {
            alertListFragmentMembersInjector.injectMembers(instance);
        }
    }

    /**
     * Single-alert screen.
     */
    private final class AlertSubcomponentImpl implements AlertSubcomponent {
        /**
         * Checked non-null in the constructor and passed to both factories in initialize.
         */
        private final AlertModule alertModule;

        private Provider<IAlertPresenter> provideAlertPresenterProvider;

        private Provider<IAdvertisementPresenter> provideIAdvertisementPresenterProvider;

        private MembersInjector<AlertFragment> alertFragmentMembersInjector;

        /**
         * A null module fails here, before any provider is wired.
         */
        private AlertSubcomponentImpl(AlertModule alertModuleParam) {
            this.alertModule = Preconditions.checkNotNull(alertModuleParam);
            initialize();
        }

        /**
         * Same ordering rule as the alerts list: both providers first, then the injector that
         * takes them.
         */
        private void initialize() {
            this.provideIAdvertisementPresenterProvider = AlertModule_ProvideIAdvertisementPresenterFactory.create(
                    alertModule, provideAnalyticsManagerProvider, provideAdvertisementManagerProvider);

            // Only analytics is passed, so this presenter factory has no access to the API manager
            // from this graph.
            this.provideAlertPresenterProvider = AlertModule_ProvideAlertPresenterFactory.create(
                    alertModule,
                    provideAnalyticsManagerProvider);

            // The advertisement provider comes first and the alert presenter second, matching the
            // order the injector's create takes them.
            this.alertFragmentMembersInjector = AlertFragment_MembersInjector.create(
                    provideIAdvertisementPresenterProvider, provideAlertPresenterProvider);
        }

        @Override
        public void inject(AlertFragment instance) {
            alertFragmentMembersInjector.injectMembers(instance);
        }
    }

    /**
     * Dashboard screen graph; its injector takes two outer providers directly, in addition to the
     * two presenter providers.
     */
    private final class DashboardSubcomponentImpl implements DashboardSubcomponent {
        private final DashboardModule dashboardModule;

        private Provider<IDashboardPresenter> provideDashboardPresenterProvider;

        private Provider<IAdvertisementPresenter> provideIAdvertisementPresenterProvider;

        private MembersInjector<DashboardFragment> dashboardFragmentMembersInjector;

        private DashboardSubcomponentImpl(DashboardModule dashboardModuleParam) {
            this.dashboardModule = Preconditions.checkNotNull(dashboardModuleParam);
            initialize();
        }

        /**
         * The presenter providers are created before the injector because the injector receives
         * their current field values.
         */
        private void initialize() {
            this.provideIAdvertisementPresenterProvider = DashboardModule_ProvideIAdvertisementPresenterFactory
                    .create(dashboardModule,
                            provideAnalyticsManagerProvider,
                            provideAdvertisementManagerProvider);

            // The argument order (preferences, app cache, bus, analytics) must match this
            // factory's create parameters; all four come from the outer component.
            this.provideDashboardPresenterProvider = DashboardModule_ProvideDashboardPresenterFactory.create(
                    dashboardModule,
                    providePreferenceManagerProvider,
                    provideIAppCacheManagerProvider,
                    provideBusProvider,
                    provideAnalyticsManagerProvider);

            // Takes four providers: the two presenters built above, plus the application state and
            // app cache providers taken straight from the outer component. Their order must match
            // the injector's create parameters.
            this.dashboardFragmentMembersInjector = DashboardFragment_MembersInjector.create(
                    provideIAdvertisementPresenterProvider,
                    provideDashboardPresenterProvider,
                    provideApplicationStateManagerProvider,
                    provideIAppCacheManagerProvider);
        }

        /**
         * Delegates to the four-provider injector built in initialize.
         */
        @Override
        public void inject(DashboardFragment instance) {
            dashboardFragmentMembersInjector.injectMembers(instance);
        }
    }

    /**
     * Notes list graph; the field order differs from the other subcomponents, but only the
     * assignment order in initialize matters.
     */
    private final class NotesSubcomponentImpl implements NotesSubcomponent {
        private final NotesModule notesModule;

        private MembersInjector<NoteListFragment> noteListFragmentMembersInjector;

        private Provider<IAdvertisementPresenter> provideIAdvertisementPresenterProvider;

        private Provider<INotesPresenter> provideNotesPresenterProvider;

        /**
         * Rejects a null module before initialize passes it to the factories.
         */
        private NotesSubcomponentImpl(NotesModule notesModuleParam) {
            this.notesModule = Preconditions.checkNotNull(notesModuleParam);
            initialize();
        }

        /**
         * The injector is assigned last, after both providers it takes are set.
         */
        private void initialize() {
            this.provideIAdvertisementPresenterProvider = NotesModule_ProvideIAdvertisementPresenterFactory.create(
                    notesModule, provideAnalyticsManagerProvider, provideAdvertisementManagerProvider);

            // Receives the API manager and analytics, the same pair the alerts list and deals list
            // presenters get.
            this.provideNotesPresenterProvider = NotesModule_ProvideNotesPresenterFactory.create(
                    notesModule, provideApiManagerProvider, provideAnalyticsManagerProvider);

            // Advertisement provider first, notes presenter second, as the injector's create
            // expects.
            this.noteListFragmentMembersInjector = NoteListFragment_MembersInjector.create(
                    provideIAdvertisementPresenterProvider, provideNotesPresenterProvider);
        }

        @Override
        public void inject(NoteListFragment instance) {
            noteListFragmentMembersInjector.injectMembers(instance);
        }
    }

    /**
     * Single-note graph; it is wired like the single-alert and single-deal graphs.
     */
    private final class NoteSubcomponentImpl implements NoteSubcomponent {
        private final NoteModule noteModule;

        private Provider<INotePresenter> provideNotePresenterProvider;

        private Provider<IAdvertisementPresenter> provideIAdvertisementPresenterProvider;

        private MembersInjector<NoteFragment> noteFragmentMembersInjector;

        private NoteSubcomponentImpl(NoteModule noteModuleParam) {
            this.noteModule = Preconditions.checkNotNull(noteModuleParam);
            initialize();
        }

        /**
         * Both providers must exist before the injector is created from them.
         */
        private void initialize() {
            this.provideIAdvertisementPresenterProvider = NoteModule_ProvideIAdvertisementPresenterFactory.create(
                    noteModule, provideAnalyticsManagerProvider, provideAdvertisementManagerProvider);

            // Only analytics is passed here, unlike the notes list presenter, which also gets the
            // API manager.
            this.provideNotePresenterProvider = NoteModule_ProvideNotePresenterFactory.create(
                    noteModule, provideAnalyticsManagerProvider);

            // The injector receives the advertisement provider and the note presenter provider, in
            // that order.
            this.noteFragmentMembersInjector = NoteFragment_MembersInjector.create(
                    provideIAdvertisementPresenterProvider, provideNotePresenterProvider);
        }

        @Override
        public void inject(NoteFragment instance) {
            noteFragmentMembersInjector.injectMembers(instance);
        }
    }

    /**
     * Map screen graph, with one advertisement presenter and one map presenter.
     */
    private final class MapSubcomponentImpl implements MapSubcomponent {
        private final MapModule mapModule;

        private Provider<IMapPresenter> provideMapPresenterProvider;

        private MembersInjector<MapFragment> mapFragmentMembersInjector;

        private Provider<IAdvertisementPresenter> provideIAdvertisementPresenterProvider;

        /**
         * The module is null-checked before initialize reads it.
         */
        private MapSubcomponentImpl(MapModule mapModuleParam) {
            this.mapModule = Preconditions.checkNotNull(mapModuleParam);
            initialize();
        }

        /**
         * The map presenter provider must exist before the injector is created with it.
         */
        private void initialize() {
            this.provideIAdvertisementPresenterProvider = MapModule_ProvideIAdvertisementPresenterFactory.create(
                    mapModule, provideAnalyticsManagerProvider, provideAdvertisementManagerProvider);

            // The map presenter draws on the API manager and analytics from the outer component.
            this.provideMapPresenterProvider = MapModule_ProvideMapPresenterFactory.create(
                    mapModule, provideApiManagerProvider, provideAnalyticsManagerProvider);

            // The injector is created last, from the two providers assigned above.
            this.mapFragmentMembersInjector = MapFragment_MembersInjector.create(
                    provideIAdvertisementPresenterProvider, provideMapPresenterProvider);
        }

        @Override
        public void inject(MapFragment instance) {
            mapFragmentMembersInjector.injectMembers(instance);
        }
    }

    /**
     * Deals list graph; its wiring matches the notes list and map graphs.
     */
    private final class DealsSubcomponentImpl implements DealsSubcomponent {
        private final DealsModule dealsModule;

        private Provider<IDealsPresenter> provideDealsPresenterProvider;

        private Provider<IAdvertisementPresenter> provideIAdvertisementPresenterProvider;

        private MembersInjector<DealListFragment> dealListFragmentMembersInjector;

        private DealsSubcomponentImpl(DealsModule dealsModuleParam) {
            this.dealsModule = Preconditions.checkNotNull(dealsModuleParam);
            initialize();
        }

        /**
         * Providers first, injector last, for the same reason as in the other subcomponents.
         */
        private void initialize() {
            this.provideIAdvertisementPresenterProvider = DealsModule_ProvideIAdvertisementPresenterFactory.create(
                    dealsModule, provideAnalyticsManagerProvider, provideAdvertisementManagerProvider);

            // The API manager and analytics are both passed; the single-deal presenter below omits
            // the API manager.
            this.provideDealsPresenterProvider = DealsModule_ProvideDealsPresenterFactory.create(
                    dealsModule, provideApiManagerProvider, provideAnalyticsManagerProvider);

            // The advertisement provider comes before the deals presenter, matching the injector's
            // create parameters.
            this.dealListFragmentMembersInjector = DealListFragment_MembersInjector.create(
                    provideIAdvertisementPresenterProvider, provideDealsPresenterProvider);
        }

        @Override
        public void inject(DealListFragment instance) {
            dealListFragmentMembersInjector.injectMembers(instance);
        }
    }

    /**
     * Single-deal graph; only analytics reaches its presenter.
     */
    private final class DealSubcomponentImpl implements DealSubcomponent {
        private final DealModule dealModule;

        private Provider<IDealPresenter> provideDealPresenterProvider;

        private Provider<IAdvertisementPresenter> provideIAdvertisementPresenterProvider;

        private MembersInjector<DealFragment> dealFragmentMembersInjector;

        private DealSubcomponentImpl(DealModule dealModuleParam) {
            this.dealModule = Preconditions.checkNotNull(dealModuleParam);
            initialize();
        }

        /**
         * Both providers are assigned before the injector that receives them.
         */
        private void initialize() {
            this.provideIAdvertisementPresenterProvider = DealModule_ProvideIAdvertisementPresenterFactory.create(
                    dealModule, provideAnalyticsManagerProvider, provideAdvertisementManagerProvider);

            // With only analytics passed, any deal data this presenter needs must come from the
            // module or elsewhere, not from the API manager in this graph.
            this.provideDealPresenterProvider = DealModule_ProvideDealPresenterFactory.create(
                    dealModule, provideAnalyticsManagerProvider);

            // The advertisement provider comes first, then the deal presenter.
            this.dealFragmentMembersInjector = DealFragment_MembersInjector.create(
                    provideIAdvertisementPresenterProvider, provideDealPresenterProvider);
        }

        @Override
        public void inject(DealFragment instance) {
            dealFragmentMembersInjector.injectMembers(instance);
        }
    }

    /**
     * Fifty-fifty graph; its presenter combines the API, app cache and analytics providers.
     */
    private final class FiftyFiftySubcomponentImpl implements FiftyFiftySubcomponent {
        private final FiftyFiftyModule fiftyFiftyModule;

        private Provider<IFiftyFiftyPresenter> provideFiftyFiftyPresenterProvider;

        private Provider<IAdvertisementPresenter> provideIAdvertisementPresenterProvider;

        private MembersInjector<FiftyFiftyFragment> fiftyFiftyFragmentMembersInjector;

        private FiftyFiftySubcomponentImpl(FiftyFiftyModule fiftyFiftyModuleParam) {
            this.fiftyFiftyModule = Preconditions.checkNotNull(fiftyFiftyModuleParam);
            initialize();
        }

        /**
         * The injector must be created after both presenter providers exist.
         */
        private void initialize() {
            this.provideIAdvertisementPresenterProvider = FiftyFiftyModule_ProvideIAdvertisementPresenterFactory
                    .create(fiftyFiftyModule,
                            provideAnalyticsManagerProvider,
                            provideAdvertisementManagerProvider);

            // Four arguments after the module (API manager, app cache, analytics); their order
            // must match the factory's create parameters.
            this.provideFiftyFiftyPresenterProvider = FiftyFiftyModule_ProvideFiftyFiftyPresenterFactory.create(
                    fiftyFiftyModule,
                    provideApiManagerProvider,
                    provideIAppCacheManagerProvider,
                    provideAnalyticsManagerProvider);

            // The advertisement provider comes first, then the fifty-fifty presenter provider.
            this.fiftyFiftyFragmentMembersInjector = FiftyFiftyFragment_MembersInjector.create(
                    provideIAdvertisementPresenterProvider, provideFiftyFiftyPresenterProvider);
        }

        @Override
        public void inject(FiftyFiftyFragment instance) {
            fiftyFiftyFragmentMembersInjector.injectMembers(instance);
        }
    }

    /**
     * Schedule graph, wired the same way as the map and deals list graphs.
     */
    private final class ScheduleSubcomponentImpl implements ScheduleSubcomponent {
        private final ScheduleModule scheduleModule;

        private Provider<ISchedulePresenter> provideSchedulePresenterProvider;

        private Provider<IAdvertisementPresenter> provideIAdvertisementPresenterProvider;

        private MembersInjector<ScheduleFragment> scheduleFragmentMembersInjector;

        private ScheduleSubcomponentImpl(ScheduleModule scheduleModuleParam) {
            this.scheduleModule = Preconditions.checkNotNull(scheduleModuleParam);
            initialize();
        }

        /**
         * Presenter providers first, injector last.
         */
        private void initialize() {
            this.provideIAdvertisementPresenterProvider = ScheduleModule_ProvideIAdvertisementPresenterFactory
                    .create(scheduleModule,
                            provideAnalyticsManagerProvider,
                            provideAdvertisementManagerProvider);

            // Receives the API manager and analytics from the outer component.
            this.provideSchedulePresenterProvider = ScheduleModule_ProvideSchedulePresenterFactory.create(
                    scheduleModule,
                    provideApiManagerProvider,
                    provideAnalyticsManagerProvider);

            // The advertisement provider comes before the schedule presenter, as the injector's
            // create expects.
            this.scheduleFragmentMembersInjector = ScheduleFragment_MembersInjector.create(
                    provideIAdvertisementPresenterProvider, provideSchedulePresenterProvider);
        }

        @Override
        public void inject(ScheduleFragment instance) {
            scheduleFragmentMembersInjector.injectMembers(instance);
        }
    }

    /**
     * Fan pics graph; no advertisement presenter is built, so the fragment injector takes a single
     * provider.
     */
    private final class FanPicsSubcomponentImpl implements FanPicsSubcomponent {
        private final FanPicsModule fanPicsModule;

        private Provider<IFanPicsPresenter> provideFanPicsPresenterProvider;

        private MembersInjector<FanPicsFragment> fanPicsFragmentMembersInjector;

        /**
         * The module is null-checked before the factory receives it.
         */
        private FanPicsSubcomponentImpl(FanPicsModule fanPicsModuleParam) {
            this.fanPicsModule = Preconditions.checkNotNull(fanPicsModuleParam);
            initialize();
        }

        /**
         * The presenter provider must be assigned before the injector that is built from it.
         */
        private void initialize() {
            // Gets the API manager and analytics, like the other list-style presenters.
            this.provideFanPicsPresenterProvider = FanPicsModule_ProvideFanPicsPresenterFactory.create(
                    fanPicsModule, provideApiManagerProvider, provideAnalyticsManagerProvider);

            // The only provider the fan pics fragment receives is its presenter.
            this.fanPicsFragmentMembersInjector = FanPicsFragment_MembersInjector.create(
                    provideFanPicsPresenterProvider);
        }

        @Override
        public void inject(FanPicsFragment instance) {
            fanPicsFragmentMembersInjector.injectMembers(instance);
        }
    }

    /**
     * Serves two injection targets from one module: the team chooser activity and the team
     * fragment each get their own presenter provider and injector.
     */
    private final class TeamSubcomponentImpl implements TeamSubcomponent {
        private final TeamModule teamModule;

        private Provider<ITeamChoosePresenter> provideTeamChooserPresenterProvider;

        private MembersInjector<TeamChooseActivity> teamChooseActivityMembersInjector;

        private Provider<ITeamPresenter> provideTeamPresenterProvider;

        private MembersInjector<TeamFragment> teamFragmentMembersInjector;

        /**
         * A null module fails here, before either injector is built.
         */
        private TeamSubcomponentImpl(TeamModule teamModuleParam) {
            this.teamModule = Preconditions.checkNotNull(teamModuleParam);
            initialize();
        }

        /**
         * Each presenter provider must be assigned before the injector that uses it; the chooser
         * pair and the team pair do not depend on each other, so their relative order has no
         * effect.
         */
        private void initialize() {
            // The chooser presenter takes preferences and app cache; neither team presenter
            // factory receives analytics.
            this.provideTeamChooserPresenterProvider = TeamModule_ProvideTeamChooserPresenterFactory.create(
                    teamModule, providePreferenceManagerProvider, provideIAppCacheManagerProvider);

            // Besides its presenter, the activity also receives the preference manager provider
            // directly.
            this.teamChooseActivityMembersInjector = TeamChooseActivity_MembersInjector.create(
                    provideTeamChooserPresenterProvider, providePreferenceManagerProvider);

            // The argument order (API manager, preferences, app cache) must match this factory's
            // create parameters.
            this.provideTeamPresenterProvider = TeamModule_ProvideTeamPresenterFactory.create(
                    teamModule,
                    provideApiManagerProvider,
                    providePreferenceManagerProvider,
                    provideIAppCacheManagerProvider);

            // Like the chooser activity, the fragment also receives the preference manager
            // provider alongside its presenter.
            this.teamFragmentMembersInjector = TeamFragment_MembersInjector.create(
                    provideTeamPresenterProvider, providePreferenceManagerProvider);
        }

        /**
         * These two overloads are chosen by the static type of the argument, so a
         * TeamChooseActivity reaches this one.
         */
        @Override
        public void inject(TeamChooseActivity instance) {
            teamChooseActivityMembersInjector.injectMembers(instance);
        }

        /**
         * Injects the fragment through its own injector; it shares no presenter provider with the
         * activity.
         */
        @Override
        public void inject(TeamFragment instance) {
            teamFragmentMembersInjector.injectMembers(instance);
        }
    }

    /**
     * Check-in graph; there is no advertisement presenter, but the injector also takes the app
     * cache provider directly.
     */
    private final class CheckInSubcomponentImpl implements CheckInSubcomponent {
        private final CheckInModule checkInModule;

        private Provider<ICheckInPresenter> provideCheckInPresenterProvider;

        private MembersInjector<CheckInFragment> checkInFragmentMembersInjector;

        /**
         * The module is checked non-null before initialize hands it to the factory.
         */
        private CheckInSubcomponentImpl(CheckInModule checkInModuleParam) {
            this.checkInModule = Preconditions.checkNotNull(checkInModuleParam);
            initialize();
        }

        /**
         * The presenter provider must exist before the injector is built with it.
         */
        private void initialize() {
            // Five outer providers are passed: app cache, API manager, preferences, bus and
            // analytics. This order differs from the dashboard's and must match this factory's own
            // create parameters.
            this.provideCheckInPresenterProvider = CheckInModule_ProvideCheckInPresenterFactory.create(
                    checkInModule,
                    provideIAppCacheManagerProvider,
                    provideApiManagerProvider,
                    providePreferenceManagerProvider,
                    provideBusProvider,
                    provideAnalyticsManagerProvider);

            // The presenter comes first, then the app cache provider, per the injector's create
            // signature.
            this.checkInFragmentMembersInjector = CheckInFragment_MembersInjector.create(
                    provideCheckInPresenterProvider, provideIAppCacheManagerProvider);
        }

        @Override
        public void inject(CheckInFragment instance) {
            checkInFragmentMembersInjector.injectMembers(instance);
        }
    }

    /**
     * Standings graph, with an advertisement presenter and a standings presenter, wired like the
     * schedule graph.
     */
    private final class StandingsSubcomponentImpl implements StandingsSubcomponent {
        private final StandingsModule standingsModule;

        private Provider<IStandingsPresenter> provideStandingsPresenterProvider;

        private Provider<IAdvertisementPresenter> provideIAdvertisementPresenterProvider;

        private MembersInjector<StandingsFragment> standingsFragmentMembersInjector;

        private StandingsSubcomponentImpl(StandingsModule standingsModuleParam) {
            this.standingsModule = Preconditions.checkNotNull(standingsModuleParam);
            initialize();
        }

        /**
         * The injector is built last, after both providers it takes are set.
         */
        private void initialize() {
            this.provideIAdvertisementPresenterProvider = StandingsModule_ProvideIAdvertisementPresenterFactory
                    .create(standingsModule,
                            provideAnalyticsManagerProvider,
                            provideAdvertisementManagerProvider);

            // Gets the API manager and analytics from the outer component.
            this.provideStandingsPresenterProvider = StandingsModule_ProvideStandingsPresenterFactory.create(
                    standingsModule,
                    provideApiManagerProvider,
                    provideAnalyticsManagerProvider);

            // The advertisement provider comes first, then the standings presenter.
            this.standingsFragmentMembersInjector = StandingsFragment_MembersInjector.create(
                    provideIAdvertisementPresenterProvider, provideStandingsPresenterProvider);
        }

        @Override
        public void inject(StandingsFragment instance) {
            standingsFragmentMembersInjector.injectMembers(instance);
        }
    }

    /**
     * Line charts graph; its structure matches the standings and schedule graphs.
     */
    private final class LineChartsSubcomponentImpl implements LineChartsSubcomponent {
        private final LineChartsModule lineChartsModule;

        private Provider<ILineChartsPresenter> provideLineChartsPresenterProvider;

        private Provider<IAdvertisementPresenter> provideIAdvertisementPresenterProvider;

        private MembersInjector<LineChartsFragment> lineChartsFragmentMembersInjector;

        private LineChartsSubcomponentImpl(LineChartsModule lineChartsModuleParam) {
            this.lineChartsModule = Preconditions.checkNotNull(lineChartsModuleParam);
            initialize();
        }

        /**
         * Presenter providers are assigned before the injector that receives them.
         */
        private void initialize() {
            this.provideIAdvertisementPresenterProvider = LineChartsModule_ProvideIAdvertisementPresenterFactory
                    .create(lineChartsModule,
                            provideAnalyticsManagerProvider,
                            provideAdvertisementManagerProvider);

            // Receives the API manager and analytics, in the order the factory's create expects.
            this.provideLineChartsPresenterProvider = LineChartsModule_ProvideLineChartsPresenterFactory.create(
                    lineChartsModule,
                    provideApiManagerProvider,
                    provideAnalyticsManagerProvider);

            // The advertisement provider precedes the line charts presenter provider.
            this.lineChartsFragmentMembersInjector = LineChartsFragment_MembersInjector.create(
                    provideIAdvertisementPresenterProvider, provideLineChartsPresenterProvider);
        }

        @Override
        public void inject(LineChartsFragment instance) {
            lineChartsFragmentMembersInjector.injectMembers(instance);
        }
    }

    /**
     * Static nested adapter: it holds only the AppComponent, not the outer component, and asks it
     * for the context on every get().
     */
    private static class ContextProvider implements Provider<Context> {
        private final AppComponent appComponent;

        /**
         * Stores the reference as given; the builder has already rejected a null AppComponent, so
         * this is never null here.
         */
        ContextProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Context get() {
            // A null from the AppComponent throws NullPointerException here with this message, so
            // nothing downstream ever receives a null context.
            return Preconditions.checkNotNull(
                    appComponent.provideContext(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts the AppComponent's API manager accessor to the Provider interface that the presenter
     * factories take.
     */
    private static class ApiManagerProvider implements Provider<IApiManager> {
        private final AppComponent appComponent;

        ApiManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IApiManager get() {
            // Queried on every get(), with no caching, and rejects a null result the same way as
            // the other adapters.
            return Preconditions.checkNotNull(
                    appComponent.provideApiManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter used by provideAnalyticsManager's neighbour accessors and by the dashboard, team and
     * check-in wiring for preferences.
     */
    private static class PreferenceManagerProvider implements Provider<IPreferenceManager> {
        private final AppComponent appComponent;

        PreferenceManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IPreferenceManager get() {
            // Each call asks the AppComponent again; a null result throws instead of being
            // returned.
            return Preconditions.checkNotNull(
                    appComponent.providePreferenceManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for the application state manager, which reaches only the dashboard injector and its
     * accessor.
     */
    private static class ApplicationStateManagerProvider implements Provider<IApplicationStateManager> {
        private final AppComponent appComponent;

        ApplicationStateManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IApplicationStateManager get() {
            // The null check turns a missing state manager into an immediate exception at
            // injection time.
            return Preconditions.checkNotNull(
                    appComponent.provideApplicationStateManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for the app cache manager, which several presenters and two injectors share.
     */
    private static class AppCacheManagerProvider implements Provider<IAppCacheManager> {
        private final AppComponent appComponent;

        AppCacheManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IAppCacheManager get() {
            // A null result throws NullPointerException rather than being injected into a
            // presenter or fragment.
            return Preconditions.checkNotNull(
                    appComponent.provideIAppCacheManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for the network state receiver; it delegates on each get() like the others.
     */
    private static class NetworkStateReceiverProvider implements Provider<INetworkStateReceiver> {
        private final AppComponent appComponent;

        NetworkStateReceiverProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public INetworkStateReceiver get() {
            // Any null from the AppComponent fails here with the shared message.
            return Preconditions.checkNotNull(
                    appComponent.provideNetworkStateReceiver(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for the event bus passed to the dashboard and check-in presenter factories.
     */
    private static class BusProvider implements Provider<ISpecificBus> {
        private final AppComponent appComponent;

        BusProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ISpecificBus get() {
            // Each get() asks the AppComponent for the bus and rejects null.
            return Preconditions.checkNotNull(
                    appComponent.provideBus(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Analytics is requested by every presenter factory in this class except the two team ones,
     * so a null here breaks injection for every other screen.
     */
    private static class AnalyticsManagerProvider implements Provider<IAnalyticsManager> {
        private final AppComponent appComponent;

        /**
         * Holds the AppComponent reference only; every get() asks it afresh.
         */
        AnalyticsManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IAnalyticsManager get() {
            // A null from the AppComponent throws NullPointerException with the message below at
            // the moment a presenter factory or accessor requests analytics.
            return Preconditions.checkNotNull(
                    appComponent.provideAnalyticsManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for the notification manager; its only reader in this class is
     * provideNotificationManager.
     */
    private static class NotificationManagerProvider implements Provider<INotificationManager> {
        private final AppComponent appComponent;

        NotificationManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public INotificationManager get() {
            // As with the other adapters, a null result throws rather than being returned.
            return Preconditions.checkNotNull(
                    appComponent.provideNotificationManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for the advertisement manager, which feeds the advertisement presenter factories.
     */
    private static class AdvertisementManagerProvider implements Provider<IAdvertisementManager> {
        private final AppComponent appComponent;

        AdvertisementManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IAdvertisementManager get() {
            // Each get() queries the AppComponent and rejects null, so a screen that builds an
            // advertisement presenter fails on injection if the manager is missing.
            return Preconditions.checkNotNull(
                    appComponent.provideAdvertisementManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
