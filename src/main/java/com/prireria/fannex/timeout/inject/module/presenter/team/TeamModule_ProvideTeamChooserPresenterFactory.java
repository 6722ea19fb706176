/*
 * Dagger factory for the chooser presenter. It holds the module and one provider per manager, and
 * on each get call it pulls a manager from every provider and passes them to
 * provideTeamChooserPresenter. The result is null-checked so that a null from the module fails at
 * injection time rather than later in a screen.
 */
package com.prireria.fannex.timeout.inject.module.presenter.team;

import com.prireria.fannex.timeout.manager.IAppCacheManager;
import com.prireria.fannex.timeout.manager.IPreferenceManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.team.ITeamChoosePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamModule_ProvideTeamChooserPresenterFactory implements Factory<ITeamChoosePresenter> {
    /**
     * This is the module instance whose provider method does the actual construction; the factory
     * adds only the null check.
     */
    private final TeamModule module;
    private final Provider<IPreferenceManager> preferenceManagerProvider;
    private final Provider<IAppCacheManager> appCacheManagerProvider;

    public TeamModule_ProvideTeamChooserPresenterFactory(TeamModule module, Provider<IPreferenceManager> preferenceManagerProvider, Provider<IAppCacheManager> appCacheManagerProvider) {
        this.module = module;
        this.preferenceManagerProvider = preferenceManagerProvider;
        this.appCacheManagerProvider = appCacheManagerProvider;
    }

    /**
     * The providers are resolved again on every call, so their own bindings decide whether manager
     * instances are shared. A null presenter makes checkNotNull throw with the message below.
     */
    @Override
    public ITeamChoosePresenter get() {
        return Preconditions.checkNotNull(
                module.provideTeamChooserPresenter(preferenceManagerProvider.get(), appCacheManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creation entry point; it is equivalent to calling the constructor with the same three
     * arguments.
     */
    public static Factory<ITeamChoosePresenter> create(TeamModule module, Provider<IPreferenceManager> preferenceManagerProvider, Provider<IAppCacheManager> appCacheManagerProvider) {
        return new TeamModule_ProvideTeamChooserPresenterFactory(module, preferenceManagerProvider, appCacheManagerProvider);
    }
}
