package com.prireria.fannex.timeout.inject.component;

import com.prireria.fannex.timeout.inject.component.subcomponent.LutsSubcomponent;
import com.prireria.fannex.timeout.inject.component.subcomponent.RootSubcomponent;
import com.prireria.fannex.timeout.inject.component.subcomponent.SplashSubcomponent;
import com.prireria.fannex.timeout.inject.component.subcomponent.TeamSubcomponent;
import com.prireria.fannex.timeout.inject.module.navigation.NavigationManagerModule;
import com.prireria.fannex.timeout.inject.module.presenter.luts.LutsModule;
import com.prireria.fannex.timeout.inject.module.presenter.root.RootModule;
import com.prireria.fannex.timeout.inject.module.presenter.splash.SplashModule;
import com.prireria.fannex.timeout.inject.module.presenter.team.TeamModule;
import com.prireria.fannex.timeout.inject.scope.ActivityScope;

import dagger.Component;

/**
 * Depends on AppComponent rather than declaring modules, so every binding it exposes comes from
 * the app-wide graph and each activity graph shares those instances.
 */
@Component(dependencies = {AppComponent.class})
@ActivityScope
public interface ActivityComponent extends AppComponent {

    /**
     * Create a new graph for Splash Activity.
     *
     * @param module an instance of the module Splash Activity requires.
     */
    SplashSubcomponent plus(SplashModule module);

    /**
     * Create a new graph for Team Activity.
     *
     * @param module an instance of the module Team Activity requires.
     */
    TeamSubcomponent plus(TeamModule module);

    /**
     * Create a new graph for LUTS Activity.
     *
     * @param module an instance of the module LUTS Activity requires.
     */
    LutsSubcomponent plus(LutsModule module);

    /**
     * Create a new graph for Root Activity.
     *
     * @param module an instance of the module Root Activity requires.
     */
    RootSubcomponent plus(RootModule module, NavigationManagerModule navigationModule);
}
