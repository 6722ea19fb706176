/*
 * Dagger module that binds IFanPicsPresenter to a new FanPicsPresenter, built from the API manager
 * and the analytics manager. The provider method carries no scope annotation, so each injection
 * builds a fresh presenter.
 */
package com.prireria.fannex.timeout.inject.module.presenter.fan;

import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.fanpics.FanPicsPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.fanpics.IFanPicsPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class FanPicsModule {

    @Provides
    public IFanPicsPresenter provideFanPicsPresenter(IApiManager apiManager,
                                                     IAnalyticsManager analyticsManager) {
        return new FanPicsPresenter(apiManager, analyticsManager);
    }
}
