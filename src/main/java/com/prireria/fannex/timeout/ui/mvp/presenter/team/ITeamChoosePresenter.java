/*
 * Presenter contract for a view that picks a team; beyond the base presenter it adds one operation
 * that makes the given team the active one.
 */
package com.prireria.fannex.timeout.ui.mvp.presenter.team;

import com.prireria.fannex.timeout.entity.team.Team;
import com.prireria.fannex.timeout.ui.mvp.presenter.base.IPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.team.ITeamChooseView;

public interface ITeamChoosePresenter extends IPresenter<ITeamChooseView> {

    void setActiveTeam(Team team);
}
