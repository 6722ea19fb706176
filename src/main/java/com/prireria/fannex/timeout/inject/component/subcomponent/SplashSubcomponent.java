/*
 * Dagger subcomponent whose inject method fills SplashActivity's injected members from
 * SplashModule bindings and the parent graph.
 */
package com.prireria.fannex.timeout.inject.component.subcomponent;

import com.prireria.fannex.timeout.inject.module.presenter.splash.SplashModule;
import com.prireria.fannex.timeout.ui.activity.splash.SplashActivity;

import dagger.Subcomponent;

@Subcomponent(modules = SplashModule.class)
public interface SplashSubcomponent {

    void inject(SplashActivity activity);

}
