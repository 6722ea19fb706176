/*
 * Presenter contract for a team list view: it loads the teams, with a flag to force a reload, and
 * sets the active team.
 */
package com.prireria.fannex.timeout.ui.mvp.presenter.team;

import com.prireria.fannex.timeout.entity.team.Team;
import com.prireria.fannex.timeout.ui.mvp.presenter.base.IPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.team.ITeamView;

public interface ITeamPresenter extends IPresenter<ITeamView> {

    void loadTeams(boolean force);

    void setActiveTeam(Team team);
}
