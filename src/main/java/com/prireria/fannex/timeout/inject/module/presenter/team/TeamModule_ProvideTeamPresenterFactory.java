/*
 * Dagger factory for the team presenter. It keeps the module plus providers for the API,
 * preference and cache managers. Each get call asks all three providers for an instance and passes
 * them, in that order, to provideTeamPresenter. A null result is rejected by checkNotNull, which
 * reports the module method as having returned null.
 */
package com.prireria.fannex.timeout.inject.module.presenter.team;

import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.manager.IAppCacheManager;
import com.prireria.fannex.timeout.manager.IPreferenceManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.team.ITeamPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamModule_ProvideTeamPresenterFactory implements Factory<ITeamPresenter> {
    private final TeamModule module;
    /**
     * The API manager provider is what this factory needs and the chooser factory does not.
     */
    private final Provider<IApiManager> apiManagerProvider;
    private final Provider<IPreferenceManager> preferenceManagerProvider;
    private final Provider<IAppCacheManager> appCacheManagerProvider;

    public TeamModule_ProvideTeamPresenterFactory(TeamModule module, Provider<IApiManager> apiManagerProvider, Provider<IPreferenceManager> preferenceManagerProvider, Provider<IAppCacheManager> appCacheManagerProvider) {
        this.module = module;
        this.apiManagerProvider = apiManagerProvider;
        this.preferenceManagerProvider = preferenceManagerProvider;
        this.appCacheManagerProvider = appCacheManagerProvider;
    }

    /**
     * Each call builds a new presenter through the module, because nothing here caches the result.
     */
    @Override
    public ITeamPresenter get() {
        return Preconditions.checkNotNull(
                module.provideTeamPresenter(apiManagerProvider.get(), preferenceManagerProvider.get(), appCacheManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The parameter order must follow the constructor's order: module, then the API, preference
     * and cache providers.
     */
    public static Factory<ITeamPresenter> create(TeamModule module, Provider<IApiManager> apiManagerProvider, Provider<IPreferenceManager> preferenceManagerProvider, Provider<IAppCacheManager> appCacheManagerProvider) {
        return new TeamModule_ProvideTeamPresenterFactory(module, apiManagerProvider, preferenceManagerProvider, appCacheManagerProvider);
    }
}
