/*
 * Fills the two injected fields of LutsActivity from one provider each. injectMembers rejects a
 * null target, then takes a fresh get() from the presenter provider and then from the analytics
 * provider. The static helpers each set a single field from a given provider. These direct
 * assignments need both fields to stay non-private and this class to stay in LutsActivity's
 * package.
 */
package com.prireria.fannex.timeout.ui.activity.luts;

import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.luts.ILutsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LutsActivity_MembersInjector implements MembersInjector<LutsActivity> {
  private final Provider<ILutsPresenter> presenterProvider;

  private final Provider<IAnalyticsManager> analyticsManagerProvider;

  public LutsActivity_MembersInjector(
      Provider<ILutsPresenter> presenterProvider,
      Provider<IAnalyticsManager> analyticsManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<LutsActivity> create(
      Provider<ILutsPresenter> presenterProvider,
      Provider<IAnalyticsManager> analyticsManagerProvider) {
    return new LutsActivity_MembersInjector(presenterProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(LutsActivity instance) {
    // Failing here gives a clear message, instead of a bare NullPointerException at the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  public static void injectPresenter(LutsActivity instance,
      Provider<ILutsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAnalyticsManager(LutsActivity instance,
      Provider<IAnalyticsManager> analyticsManagerProvider) {
    instance.analyticsManager = analyticsManagerProvider.get();
  }
}
