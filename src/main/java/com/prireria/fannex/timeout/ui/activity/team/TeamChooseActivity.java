/*
 * Team picker that lists the teams passed in by an earlier screen and hands the tapped one to an
 * injected presenter. onCreate reads the list from the intent extras and builds a TeamsAdapter
 * with this activity as click listener and the current team from the preference manager, then
 * fills it. A click goes to setActiveTeam, and the presenter's onActiveTeamSet callback opens the
 * root screen and closes this one.
 */
package com.prireria.fannex.timeout.ui.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.entity.team.Team;
import com.prireria.fannex.timeout.inject.component.ActivityComponent;
import com.prireria.fannex.timeout.inject.module.presenter.team.TeamModule;
import com.prireria.fannex.timeout.manager.IPreferenceManager;
import com.prireria.fannex.timeout.ui.activity.base.BaseComponentActivity;
import com.prireria.fannex.timeout.ui.activity.root.RootActivity;
import com.prireria.fannex.timeout.ui.adapter.team.TeamsAdapter;
import com.prireria.fannex.timeout.ui.mvp.presenter.team.ITeamChoosePresenter;
import com.prireria.fannex.timeout.ui.mvp.view.team.ITeamChooseView;
import com.prireria.fannex.timeout.ui.view.recycler.DividerItemDecoration;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Shows the team list passed in the intent and sets the chosen team as active
 */

public class TeamChooseActivity extends BaseComponentActivity implements TeamsAdapter.OnClickListener,
                                                                         ITeamChooseView {
    /**
     * Shared with senders such as the splash screen, which store the team list under this key as a
     * parcelable ArrayList.
     */
    public static final String TEAM_LIST_EXTRA = "team_list_extra";

    @Inject
    protected IPreferenceManager preferenceManager;

    @Inject
    public ITeamChoosePresenter teamsPresenter;

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.plus(new TeamModule()).inject(this);
        // Both injected fields are set first, so the presenter registered here and the preference
        // manager read in onCreate are not null.
        registerPresenter(teamsPresenter, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fannex_activity_team_chooser);

        // Assumes the intent carries extras; the list is read here but handed to the adapter only
        // after the view setup.
        ArrayList<Team> teamList = getIntent().getExtras().getParcelableArrayList(TEAM_LIST_EXTRA);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        RecyclerView teamRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        setSupportActionBar(toolbar);

        // The adapter receives the stored current team along with this activity as its click
        // listener.
        TeamsAdapter teamsAdapter = new TeamsAdapter(getContext(), this, preferenceManager.getCurrentTeam());

        teamRecyclerView.setAdapter(teamsAdapter);
        teamRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), R.color.fannex_alpha_white_44FFFFFF));

        teamsAdapter.setTeamList(teamList);
    }

    @Override
    public void onClick(Team team) {
        teamsPresenter.setActiveTeam(team);
    }

    @Override
    public void onActiveTeamSet() {
        startActivity(new Intent(getContext(), RootActivity.class));
        // Finishing keeps Back from returning to the picker once a team is active.
        finish();
    }
}
