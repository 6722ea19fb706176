/*
 * Loads the team list for a team view and makes a chosen team active. loadTeams builds a chain
 * from the base presenter's start on the io scheduler. The chain passes only when forced or not
 * yet loaded, then fetches teams from the API manager and applies refreshable progress. It then
 * delivers the results or errors to the view on the main thread. setActiveTeam stores the team,
 * resets the cache, and then notifies the view.
 */
package com.prireria.fannex.timeout.ui.mvp.presenter.team;

import com.prireria.fannex.timeout.entity.team.Team;
import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.manager.IAppCacheManager;
import com.prireria.fannex.timeout.manager.IPreferenceManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.base.Presenter;
import com.prireria.fannex.timeout.ui.mvp.view.team.ITeamView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeamPresenter extends Presenter<ITeamView> implements ITeamPresenter {

    private final IApiManager apiManager;
    private final IPreferenceManager preferenceManager;
    private final IAppCacheManager appCacheManager;

    /**
     * Set once a team list reaches the main thread; an error skips doOnNext and leaves it false,
     * so the next unforced call fetches again.
     */
    private boolean isLoaded;

    public TeamPresenter(IApiManager apiManager, IPreferenceManager preferenceManager, IAppCacheManager appCacheManager) {
        this.apiManager = apiManager;
        this.preferenceManager = preferenceManager;
        this.appCacheManager = appCacheManager;
    }

    @Override
    public void loadTeams(final boolean force) {
        addSubscriber(start(Schedulers.io())
                .filter(aVoid -> force || !isLoaded)
                .flatMap(aVoid -> apiManager.getTeams())
                .compose(applyRefreshableProgress(force))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(teams -> isLoaded = true)
                .subscribe(getView()::onTeamsReceived, getView()::handleError));
    }

    @Override
    public void setActiveTeam(Team team) {
        preferenceManager.setCurrentTeam(team);
        appCacheManager.reset();
        getView().onActiveTeamSet();
    }
}
