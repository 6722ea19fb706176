/*
 * Dagger module that supplies the presenters for a single alert's screen: an alert presenter built
 * from the analytics manager, and an advertisement presenter whose sponsorship lookup is bound to
 * the advertisement manager's alert-details fetch. Neither method carries a scope annotation, so
 * every injection builds a new presenter.
 */
package com.prireria.fannex.timeout.inject.module.presenter.alerts;

import com.prireria.fannex.timeout.manager.IAdvertisementManager;
import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.AdvertisementPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.IAdvertisementPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.alerts.view.AlertPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.alerts.view.IAlertPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.advertisement.OnChooseSponsorship;

import dagger.Module;
import dagger.Provides;

@Module
public class AlertModule {
    @Provides
    public IAlertPresenter provideAlertPresenter(IAnalyticsManager analyticsManager) {
        return new AlertPresenter(analyticsManager);
    }

    @Provides
    protected IAdvertisementPresenter provideIAdvertisementPresenter(IAnalyticsManager analyticsManager, IAdvertisementManager advertisementManager) {
        // The method reference captures the given advertisement manager, so the presenter asks
        // that same manager for alert-detail sponsorship whenever the callback runs.
        OnChooseSponsorship onChooseSponsorship = advertisementManager::fetchAdvAlertDetails;
        return new AdvertisementPresenter(onChooseSponsorship, analyticsManager);
    }
}
