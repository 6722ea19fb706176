/*
 * Dagger member injector for TeamChooseActivity: it holds providers for the team presenter and the
 * preference manager, and injectMembers fills both activity fields from them.
 */
package com.prireria.fannex.timeout.ui.activity.team;

import com.prireria.fannex.timeout.manager.IPreferenceManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.team.ITeamChoosePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamChooseActivity_MembersInjector implements MembersInjector<TeamChooseActivity> {
  private final Provider<ITeamChoosePresenter> teamsPresenterProvider;
  private final Provider<IPreferenceManager> preferenceManagerProvider;

  public TeamChooseActivity_MembersInjector(
      Provider<ITeamChoosePresenter> teamsPresenterProvider,
      Provider<IPreferenceManager> preferenceManagerProvider) {
    this.teamsPresenterProvider = teamsPresenterProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<TeamChooseActivity> create(
      Provider<ITeamChoosePresenter> teamsPresenterProvider,
      Provider<IPreferenceManager> preferenceManagerProvider) {
    return new TeamChooseActivity_MembersInjector(teamsPresenterProvider, preferenceManagerProvider);
  }

  @Override
  public void injectMembers(TeamChooseActivity instance) {
    // Null targets fail fast before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get again, so whether instances are shared depends on how the providers
    // are scoped.
    instance.teamsPresenter = teamsPresenterProvider.get();
    instance.preferenceManager = preferenceManagerProvider.get();
  }

  /**
   * Only the preference manager has a static single-field setter; the presenter field is set only
   * through injectMembers.
   */
  public static void injectPreferenceManager(TeamChooseActivity instance, Provider<IPreferenceManager> preferenceManagerProvider) {
    instance.preferenceManager= preferenceManagerProvider.get();
  }
}
