/*
 * Dagger member injector for SplashActivity: it holds a presenter provider, and injectMembers
 * writes a value from it into the activity's splashPresenter field.
 */
package com.prireria.fannex.timeout.ui.activity.splash;

import com.prireria.fannex.timeout.ui.mvp.presenter.splash.ISplashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<ISplashPresenter> splashPresenterProvider;

  public SplashActivity_MembersInjector(Provider<ISplashPresenter> splashPresenterProvider) {
    this.splashPresenterProvider = splashPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<ISplashPresenter> splashPresenterProvider) {
    return new SplashActivity_MembersInjector(splashPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null target is rejected with an explicit exception before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.splashPresenter = splashPresenterProvider.get();
  }

  public static void injectSplashPresenter(SplashActivity instance, Provider<ISplashPresenter> splashPresenterProvider) {
    // Static variant sets the same field without the null check.
    instance.splashPresenter= splashPresenterProvider.get();
  }
}
