/*
 * Implements ActivityComponent on top of a required AppComponent, reaching every app-wide
 * dependency through a small Provider that calls back into that AppComponent on each get. A caller
 * obtains a Builder, sets the AppComponent and calls build; the constructor then wires all ten
 * providers before any plus method can run. Each plus method returns an inner subcomponent that
 * reads those shared providers through DaggerActivityComponent.this, pairs them with its own
 * module's presenter factory, and hands the result to a MembersInjector that fills the target
 * activity or fragment when inject is called.
 */
package com.prireria.fannex.timeout.inject.component;

import android.content.Context;

import com.prireria.fannex.timeout.bus.ISpecificBus;
import com.prireria.fannex.timeout.inject.component.subcomponent.LutsSubcomponent;
import com.prireria.fannex.timeout.inject.component.subcomponent.RootSubcomponent;
import com.prireria.fannex.timeout.inject.component.subcomponent.SplashSubcomponent;
import com.prireria.fannex.timeout.inject.component.subcomponent.TeamSubcomponent;
import com.prireria.fannex.timeout.inject.module.navigation.NavigationManagerModule;
import com.prireria.fannex.timeout.inject.module.navigation.NavigationManagerModule_ProvideNavigationManagerFactory;
import com.prireria.fannex.timeout.inject.module.presenter.luts.LutsModule;
import com.prireria.fannex.timeout.inject.module.presenter.luts.LutsModule_ProvideLutsPresenterFactory;
import com.prireria.fannex.timeout.inject.module.presenter.root.RootModule;
import com.prireria.fannex.timeout.inject.module.presenter.root.RootModule_ProvideRootPresenterFactory;
import com.prireria.fannex.timeout.inject.module.presenter.splash.SplashModule;
import com.prireria.fannex.timeout.inject.module.presenter.splash.SplashModule_ProvideSplashPresenterFactory;
import com.prireria.fannex.timeout.inject.module.presenter.team.TeamModule;
import com.prireria.fannex.timeout.inject.module.presenter.team.TeamModule_ProvideTeamChooserPresenterFactory;
import com.prireria.fannex.timeout.inject.module.presenter.team.TeamModule_ProvideTeamPresenterFactory;
import com.prireria.fannex.timeout.manager.IAdvertisementManager;
import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.manager.IAppCacheManager;
import com.prireria.fannex.timeout.manager.IApplicationStateManager;
import com.prireria.fannex.timeout.manager.INavigationManager;
import com.prireria.fannex.timeout.manager.INotificationManager;
import com.prireria.fannex.timeout.manager.IPreferenceManager;
import com.prireria.fannex.timeout.receiver.INetworkStateReceiver;
import com.prireria.fannex.timeout.ui.activity.luts.LutsActivity;
import com.prireria.fannex.timeout.ui.activity.luts.LutsActivity_MembersInjector;
import com.prireria.fannex.timeout.ui.activity.root.RootActivity;
import com.prireria.fannex.timeout.ui.activity.root.RootActivity_MembersInjector;
import com.prireria.fannex.timeout.ui.activity.splash.SplashActivity;
import com.prireria.fannex.timeout.ui.activity.splash.SplashActivity_MembersInjector;
import com.prireria.fannex.timeout.ui.activity.team.TeamChooseActivity;
import com.prireria.fannex.timeout.ui.activity.team.TeamChooseActivity_MembersInjector;
import com.prireria.fannex.timeout.ui.fragment.team.TeamFragment;
import com.prireria.fannex.timeout.ui.fragment.team.TeamFragment_MembersInjector;
import com.prireria.fannex.timeout.ui.mvp.presenter.luts.ILutsPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.root.IRootPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.splash.ISplashPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.team.ITeamChoosePresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.team.ITeamPresenter;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * One provider per exposure method of AppComponent; all ten are assigned in initialize and are
   * read both by the provide overrides below and by every inner subcomponent, so they must be set
   * before any plus call returns a graph.
   */
  private Provider<IAdvertisementManager> provideAdvertisementManagerProvider;
  private Provider<IAnalyticsManager> provideAnalyticsManagerProvider;
  private Provider<IApplicationStateManager> provideApplicationStateManagerProvider;
  private Provider<IAppCacheManager> provideIAppCacheManagerProvider;
  private Provider<IApiManager> provideApiManagerProvider;
  private Provider<ISpecificBus> provideBusProvider;
  private Provider<Context> provideContextProvider;
  private Provider<INotificationManager> provideNotificationManagerProvider;
  private Provider<INetworkStateReceiver> provideNetworkStateReceiverProvider;
  private Provider<IPreferenceManager> providePreferenceManagerProvider;

  /**
   * Private so instances come only from Builder.build, which has already rejected a missing
   * AppComponent; without that check the providers would hold null and fail with a
   * NullPointerException on their first get.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for callers: the returned Builder must receive an AppComponent before build
   * succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }


  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideContextProvider = new ContextProvider(builder.appComponent);
    this.provideApiManagerProvider = new ApiManagerProvider(builder.appComponent);
    this.providePreferenceManagerProvider = new PreferenceManagerProvider(builder.appComponent);
    this.provideApplicationStateManagerProvider = new ApplicationStateManagerProvider(builder.appComponent);
    this.provideIAppCacheManagerProvider = new AppCacheManagerProvider(builder.appComponent);
    this.provideNetworkStateReceiverProvider = new NetworkStateReceiverProvider(builder.appComponent);
    this.provideBusProvider = new BusProvider(builder.appComponent);
    this.provideAnalyticsManagerProvider = new AnalyticsManagerProvider(builder.appComponent);
    this.provideNotificationManagerProvider = new NotificationManagerProvider(builder.appComponent);
    this.provideAdvertisementManagerProvider = new AdvertisementManagerProvider(builder.appComponent);
  }

  /**
   * This and the following provide overrides resolve through their provider, so each call asks the
   * AppComponent again and returns whatever instance it yields, after the null check in the
   * provider.
   */
  @Override
  public Context provideContext() {
    return this.provideContextProvider.get();
  }

  @Override
  public IApiManager provideApiManager() {
    return this.provideApiManagerProvider.get();
  }

  @Override
  public IPreferenceManager providePreferenceManager() {
    return this.providePreferenceManagerProvider.get();
  }

  @Override
  public IApplicationStateManager provideApplicationStateManager() {
    return this.provideApplicationStateManagerProvider.get();
  }

  @Override
  public IAppCacheManager provideIAppCacheManager() {
    return this.provideIAppCacheManagerProvider.get();
  }

  @Override
  public INetworkStateReceiver provideNetworkStateReceiver() {
    return this.provideNetworkStateReceiverProvider.get();
  }

  @Override
  public ISpecificBus provideBus() {
    return this.provideBusProvider.get();
  }

  @Override
  public IAnalyticsManager provideAnalyticsManager() {
    return this.provideAnalyticsManagerProvider.get();
  }

  @Override
  public INotificationManager provideNotificationManager() {
    return this.provideNotificationManagerProvider.get();
  }

  @Override
  public IAdvertisementManager provideAdvertisementManager() {
    return this.provideAdvertisementManagerProvider.get();
  }

  /**
   * Each call builds a fresh subcomponent, so two calls give two separate graphs with their own
   * presenter providers; a null module throws a NullPointerException from the subcomponent
   * constructor.
   */
  @Override
  public SplashSubcomponent plus(SplashModule module) {
    return new SplashSubcomponentImpl(module);
  }

  @Override
  public TeamSubcomponent plus(TeamModule module) {
    return new TeamSubcomponentImpl(module);
  }

  @Override
  public LutsSubcomponent plus(LutsModule module) {
    return new LutsSubcomponentImpl(module);
  }

  /**
   * The root graph is the only one needing two modules; both are null-checked in the subcomponent
   * constructor before any provider is wired.
   */
  @Override
  public RootSubcomponent plus(RootModule module, NavigationManagerModule navigationModule) {
    return new RootSubcomponentImpl(module, navigationModule);
  }

  /**
   * Collects the single required dependency; the same Builder can call build more than once,
   * giving a new component each time that shares the one AppComponent.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Fails with an IllegalStateException naming the type, for example
     * "com.prireria.fannex.timeout.inject.component.AppComponent must be set", when the setter
     * below was never called.
     */
    public ActivityComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException, so the error points at this call rather
     * than at build; calling it again replaces the earlier AppComponent.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Being a non-static inner class lets it read the outer providers; the splash presenter factory
   * receives the module plus five parent providers: api, preference, network state receiver,
   * application state and cache.
   */
  private final class SplashSubcomponentImpl implements SplashSubcomponent {
    private final SplashModule splashModule;
    private Provider<ISplashPresenter> provideSplashPresenterProvider;
    private MembersInjector<SplashActivity> splashActivityMembersInjector;

    private SplashSubcomponentImpl(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
      initialize();
    }

    /**
     * The presenter provider must exist before the members injector is created, because the
     * injector captures the provider reference; reversing the two lines would hand it null.
     */
    private void initialize() {
      this.provideSplashPresenterProvider = SplashModule_ProvideSplashPresenterFactory.create(splashModule, DaggerActivityComponent.this.provideApiManagerProvider, DaggerActivityComponent.this.providePreferenceManagerProvider, DaggerActivityComponent.this.provideNetworkStateReceiverProvider, DaggerActivityComponent.this.provideApplicationStateManagerProvider, DaggerActivityComponent.this.provideIAppCacheManagerProvider);
      this.splashActivityMembersInjector = SplashActivity_MembersInjector.create(provideSplashPresenterProvider);
    }


    @Override
    public void inject(SplashActivity activity) {
      splashActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * One subcomponent serves two targets, the team choose activity and the team fragment, each with
   * its own presenter provider; both targets also receive the preference manager directly
   * alongside their presenter.
   */
  private final class TeamSubcomponentImpl implements TeamSubcomponent {
    private final TeamModule teamModule;
    private Provider<ITeamChoosePresenter> provideTeamChooserPresenterProvider;
    private Provider<ITeamPresenter> provideTeamPresenterProvider;
    private MembersInjector<TeamChooseActivity> teamChooseActivityMembersInjector;
    private MembersInjector<TeamFragment> teamFragmentMembersInjector;

    private TeamSubcomponentImpl(TeamModule teamModule) {
      this.teamModule = Preconditions.checkNotNull(teamModule);
      initialize();
    }

    /**
     * Each injector is created only after its own presenter provider, for the same capture reason
     * as in the splash graph; the chooser presenter takes preference and cache, while the team
     * presenter adds the api manager.
     */
    private void initialize() {
      this.provideTeamChooserPresenterProvider = TeamModule_ProvideTeamChooserPresenterFactory.create(teamModule, DaggerActivityComponent.this.providePreferenceManagerProvider, DaggerActivityComponent.this.provideIAppCacheManagerProvider);
      this.teamChooseActivityMembersInjector = TeamChooseActivity_MembersInjector.create(provideTeamChooserPresenterProvider, DaggerActivityComponent.this.providePreferenceManagerProvider);
      this.provideTeamPresenterProvider = TeamModule_ProvideTeamPresenterFactory.create(teamModule, DaggerActivityComponent.this.provideApiManagerProvider, DaggerActivityComponent.this.providePreferenceManagerProvider, DaggerActivityComponent.this.provideIAppCacheManagerProvider);
      this.teamFragmentMembersInjector = TeamFragment_MembersInjector.create(provideTeamPresenterProvider, DaggerActivityComponent.this.providePreferenceManagerProvider);
    }


    @Override
    public void inject(TeamChooseActivity activity) {
      teamChooseActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(TeamFragment fragment) {
      teamFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * The LUTS presenter factory needs only its module, while the analytics manager from the parent
   * is injected straight into the activity next to the presenter.
   */
  private final class LutsSubcomponentImpl implements LutsSubcomponent {
    private final LutsModule lutsModule;
    private Provider<ILutsPresenter> provideLutsPresenterProvider;
    private MembersInjector<LutsActivity> lutsActivityMembersInjector;

    private LutsSubcomponentImpl(LutsModule lutsModule) {
      this.lutsModule = Preconditions.checkNotNull(lutsModule);
      initialize();
    }

    /**
     * The presenter provider is built first so the injector captures a non-null reference.
     */
    private void initialize() {
      this.provideLutsPresenterProvider = LutsModule_ProvideLutsPresenterFactory.create(lutsModule);
      this.lutsActivityMembersInjector = LutsActivity_MembersInjector.create(provideLutsPresenterProvider, DaggerActivityComponent.this.provideAnalyticsManagerProvider);
    }


    @Override
    public void inject(LutsActivity activity) {
      lutsActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * The navigation manager comes from the second module rather than from the parent, so it exists
   * only within this subgraph and is not exposed by ActivityComponent.
   */
  private final class RootSubcomponentImpl implements RootSubcomponent {
    private final RootModule rootModule;
    private final NavigationManagerModule navigationManagerModule;
    private Provider<IRootPresenter> provideRootPresenterProvider;
    private Provider<INavigationManager> provideNavigationManagerProvider;
    private MembersInjector<RootActivity> rootActivityMembersInjector;

    private RootSubcomponentImpl(RootModule rootModule, NavigationManagerModule navigationManagerModule) {
      this.rootModule = Preconditions.checkNotNull(rootModule);
      this.navigationManagerModule = Preconditions.checkNotNull(navigationManagerModule);
      initialize();
    }

    /**
     * Both the presenter provider and the navigation provider must be assigned before the
     * injector, which also pulls the cache manager from the parent; the presenter combines the api
     * and application state managers.
     */
    private void initialize() {
      this.provideRootPresenterProvider = RootModule_ProvideRootPresenterFactory.create(rootModule, DaggerActivityComponent.this.provideApiManagerProvider, DaggerActivityComponent.this.provideApplicationStateManagerProvider);
      this.provideNavigationManagerProvider = NavigationManagerModule_ProvideNavigationManagerFactory.create(navigationManagerModule);
      this.rootActivityMembersInjector = RootActivity_MembersInjector.create(provideRootPresenterProvider, provideNavigationManagerProvider, DaggerActivityComponent.this.provideIAppCacheManagerProvider);
    }


    @Override
    public void inject(RootActivity activity) {
      rootActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Adapts AppComponent.provideContext to a Provider so the subcomponent factories can depend on
   * it; it stores no instance of its own.
   */
  private static class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(appComponent.provideContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter shape for provideApiManager, used by the splash, team and root presenter
   * factories.
   */
  private static class ApiManagerProvider implements Provider<IApiManager> {
    private final AppComponent appComponent;

    ApiManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IApiManager get() {
      return Preconditions.checkNotNull(appComponent.provideApiManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for providePreferenceManager; this provider is the most shared one, reaching the
   * splash presenter, both team presenters and both team injection targets.
   */
  private static class PreferenceManagerProvider implements Provider<IPreferenceManager> {
    private final AppComponent appComponent;

    PreferenceManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IPreferenceManager get() {
      return Preconditions.checkNotNull(appComponent.providePreferenceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for provideApplicationStateManager, consumed by the splash and root presenter
   * factories.
   */
  private static class ApplicationStateManagerProvider implements Provider<IApplicationStateManager> {
    private final AppComponent appComponent;

    ApplicationStateManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IApplicationStateManager get() {
      return Preconditions.checkNotNull(appComponent.provideApplicationStateManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppCacheManagerProvider implements Provider<IAppCacheManager> {
    private final AppComponent appComponent;

    AppCacheManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IAppCacheManager get() {
      return Preconditions.checkNotNull(appComponent.provideIAppCacheManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for provideNetworkStateReceiver; among the subgraphs only the splash presenter factory
   * takes it.
   */
  private static class NetworkStateReceiverProvider implements Provider<INetworkStateReceiver> {
    private final AppComponent appComponent;

    NetworkStateReceiverProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public INetworkStateReceiver get() {
      return Preconditions.checkNotNull(appComponent.provideNetworkStateReceiver(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for provideBus; no subcomponent here consumes it, so it is reached only through the
   * provideBus override.
   */
  private static class BusProvider implements Provider<ISpecificBus> {
    private final AppComponent appComponent;

    BusProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ISpecificBus get() {
      return Preconditions.checkNotNull(appComponent.provideBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for provideAnalyticsManager, injected directly into the LUTS activity.
   */
  private static class AnalyticsManagerProvider implements Provider<IAnalyticsManager> {
    private final AppComponent appComponent;

    AnalyticsManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IAnalyticsManager get() {
      return Preconditions.checkNotNull(appComponent.provideAnalyticsManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for provideNotificationManager, reached only through the matching provide override of
   * this component.
   */
  private static class NotificationManagerProvider implements Provider<INotificationManager> {
    private final AppComponent appComponent;

    NotificationManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public INotificationManager get() {
      return Preconditions.checkNotNull(appComponent.provideNotificationManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for provideAdvertisementManager, likewise reached only through the provide override;
   * like the others, a null from the AppComponent surfaces as a NullPointerException at get time.
   */
  private static class AdvertisementManagerProvider implements Provider<IAdvertisementManager> {
    private final AppComponent appComponent;

    AdvertisementManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IAdvertisementManager get() {
      return Preconditions.checkNotNull(appComponent.provideAdvertisementManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
