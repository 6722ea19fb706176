/*
 * View contract for delivering a list of teams and signalling that the active team has been set.
 */
package com.prireria.fannex.timeout.ui.mvp.view.team;

import com.prireria.fannex.timeout.entity.team.Team;
import com.prireria.fannex.timeout.ui.mvp.view.base.IView;

import java.util.List;

public interface ITeamView extends IView {

    void onTeamsReceived(List<Team> teamList);

    void onActiveTeamSet();
}
