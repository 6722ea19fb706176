/*
 * Lists teams for the user to choose one and passes the current team, read from preferences, to
 * the adapter. inject supplies the presenter and the preference manager and registers the view.
 * onViewCreated binds the views and starts a load, and a swipe reloads. A tap flows from the
 * adapter to onClick and then to the presenter's setActiveTeam, and onActiveTeamSet is where the
 * screen opens the dashboard. showProgress and hideProgress drive the progress bar, while
 * showRefreshProgress and hideRefreshProgress drive the swipe spinner.
 */
package com.prireria.fannex.timeout.ui.fragment.team;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.entity.team.Team;
import com.prireria.fannex.timeout.inject.component.FragmentComponent;
import com.prireria.fannex.timeout.inject.module.presenter.team.TeamModule;
import com.prireria.fannex.timeout.manager.IPreferenceManager;
import com.prireria.fannex.timeout.ui.adapter.team.TeamsAdapter;
import com.prireria.fannex.timeout.ui.fragment.base.navigable.BaseNavigableComponentFragment;
import com.prireria.fannex.timeout.ui.mvp.presenter.team.ITeamPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.team.ITeamView;
import com.prireria.fannex.timeout.ui.view.recycler.DividerItemDecoration;

import java.util.List;

import javax.inject.Inject;

/**
 * Also acts as the adapter's click listener, which is passed in when the adapter is built in
 * onCreate.
 */
public class TeamFragment extends BaseNavigableComponentFragment implements ITeamView, TeamsAdapter.OnClickListener {

    public static TeamFragment create() {
        return new TeamFragment();
    }

    @Inject
    public ITeamPresenter teamPresenter;
    @Inject
    protected IPreferenceManager preferenceManager;

    private TeamsAdapter teamsAdapter;

    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progressBar;

    @Override
    public void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.plus(new TeamModule()).inject(this);
        // Registering needs the injected presenter, so it has to follow the inject call.
        registerPresenter(teamPresenter, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Depends on preferenceManager having been injected already; if it has not been, this call
        // fails on a null field. The current team is read once, when the adapter is created.
        teamsAdapter = new TeamsAdapter(getContext(), this, preferenceManager.getCurrentTeam());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fannex_fragment_team, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

        setToolbar(toolbar, true);

        recyclerView.setAdapter(teamsAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), R.color.fannex_alpha_white_44FFFFFF));

        // A pull to refresh reloads with true, and the first load below uses false; the flag is
        // the only difference between the two calls.
        swipeRefreshLayout.setOnRefreshListener(
                () -> teamPresenter.loadTeams(true));

        teamPresenter.loadTeams(false);
    }

    @Override
    public void onTeamsReceived(List<Team> teamsList) {
        teamsAdapter.setTeamList(teamsList);
    }

    @Override
    public void onActiveTeamSet() {
        // Leaves this screen for the dashboard once the presenter reports that the chosen team has
        // been set.
        getNavigationManager().startDashboardScreen();
    }

    @Override
    public void onClick(Team team) {
        // Only hands the tapped team to the presenter; navigation waits for onActiveTeamSet.
        teamPresenter.setActiveTeam(team);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showRefreshProgress() {
        // Drives the swipe layout's own spinner, which is separate from the progress bar.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideRefreshProgress() {
        swipeRefreshLayout.setRefreshing(false);
    }
}
