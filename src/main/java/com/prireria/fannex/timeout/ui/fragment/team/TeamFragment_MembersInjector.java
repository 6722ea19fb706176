/*
 * Sets a team fragment's presenter and preference manager from Dagger providers; unlike the
 * schedule and standings injectors, it sets no advertisement presenter. The constructor and create
 * only store the providers, and injectMembers fetches from both on every call.
 * injectPreferenceManager sets only the preference manager on a given instance from a given
 * provider.
 */
package com.prireria.fannex.timeout.ui.fragment.team;

import com.prireria.fannex.timeout.manager.IPreferenceManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.team.ITeamPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamFragment_MembersInjector implements MembersInjector<TeamFragment> {
  private final Provider<ITeamPresenter> teamPresenterProvider;

  private final Provider<IPreferenceManager> preferenceManagerProvider;

  public TeamFragment_MembersInjector(
      Provider<ITeamPresenter> teamPresenterProvider,
      Provider<IPreferenceManager> preferenceManagerProvider) {
    this.teamPresenterProvider = teamPresenterProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<TeamFragment> create(
      Provider<ITeamPresenter> teamPresenterProvider,
      Provider<IPreferenceManager> preferenceManagerProvider) {
    return new TeamFragment_MembersInjector(teamPresenterProvider, preferenceManagerProvider);
  }

  @Override
  public void injectMembers(TeamFragment instance) {
    // A null target throws instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.teamPresenter = teamPresenterProvider.get();
    // Both fields need to be set before TeamFragment.onCreate runs, because that method reads
    // preferenceManager.
    instance.preferenceManager = preferenceManagerProvider.get();
  }

  /**
   * Sets only preferenceManager; a null instance fails on the assignment, because there is no
   * explicit check.
   */
  public static void injectPreferenceManager(
      TeamFragment instance, Provider<IPreferenceManager> preferenceManagerProvider) {
    instance.preferenceManager = preferenceManagerProvider.get();
  }
}
