/*
 * Dagger module that builds the two team-screen presenters from manager interfaces taken from the
 * graph. Neither provider method has a scope annotation, so each injection point gets a newly
 * constructed presenter object.
 */
package com.prireria.fannex.timeout.inject.module.presenter.team;

import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.manager.IAppCacheManager;
import com.prireria.fannex.timeout.manager.IPreferenceManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.team.ITeamChoosePresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.team.ITeamPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.team.TeamChoosePresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.team.TeamPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class TeamModule {

    /**
     * The chooser presenter is built from stored preferences and the cache only; unlike the team
     * presenter below, it gets no API manager.
     */
    @Provides
    public ITeamChoosePresenter provideTeamChooserPresenter(IPreferenceManager preferenceManager,
                                                            IAppCacheManager appCacheManager) {
        return new TeamChoosePresenter(preferenceManager, appCacheManager);
    }

    /**
     * The argument order must match the TeamPresenter constructor: API manager, then preferences,
     * then cache.
     */
    @Provides
    public ITeamPresenter provideTeamPresenter(IApiManager apiManager,
                                               IPreferenceManager preferenceManager,
                                               IAppCacheManager appCacheManager) {
        return new TeamPresenter(apiManager, preferenceManager, appCacheManager);
    }
}
