/*
 * Makes a chosen team active for a team-choosing view. It stores the team through the preference
 * manager, resets the app cache, and then notifies the attached view.
 */
package com.prireria.fannex.timeout.ui.mvp.presenter.team;

import com.prireria.fannex.timeout.entity.team.Team;
import com.prireria.fannex.timeout.manager.IAppCacheManager;
import com.prireria.fannex.timeout.manager.IPreferenceManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.base.Presenter;
import com.prireria.fannex.timeout.ui.mvp.view.team.ITeamChooseView;

public class TeamChoosePresenter extends Presenter<ITeamChooseView> implements ITeamChoosePresenter {

    private IPreferenceManager preferenceManager;
    private final IAppCacheManager appCacheManager;

    public TeamChoosePresenter(IPreferenceManager preferenceManager, IAppCacheManager appCacheManager) {
        this.preferenceManager = preferenceManager;
        this.appCacheManager = appCacheManager;
    }

    @Override
    public void setActiveTeam(Team team) {
        preferenceManager.setCurrentTeam(team);
        // The cache reset comes after the store, so the view is told only once both the preference
        // and the cache have been updated.
        appCacheManager.reset();
        getView().onActiveTeamSet();
    }
}
