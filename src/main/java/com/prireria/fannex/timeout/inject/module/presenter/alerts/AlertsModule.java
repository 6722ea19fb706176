/*
 * Dagger module for the alerts list screen: it builds an alerts presenter from the API and
 * analytics managers, and an advertisement presenter whose sponsorship lookup is bound to the
 * advertisement manager's alert-list fetch. Its advertisement binding matches AlertModule's apart
 * from the fetch method the callback targets. Installing both modules in one component would give
 * IAdvertisementPresenter two bindings, which Dagger rejects.
 */
package com.prireria.fannex.timeout.inject.module.presenter.alerts;

import com.prireria.fannex.timeout.manager.IAdvertisementManager;
import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.AdvertisementPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.IAdvertisementPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.alerts.list.AlertsPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.alerts.list.IAlertsPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.advertisement.OnChooseSponsorship;

import dagger.Module;
import dagger.Provides;

@Module
public class AlertsModule {
    @Provides
    public IAlertsPresenter provideAlertsPresenter(IApiManager apiManager, IAnalyticsManager analyticsManager) {
        return new AlertsPresenter(apiManager, analyticsManager);
    }

    @Provides
    protected IAdvertisementPresenter provideIAdvertisementPresenter(IAnalyticsManager analyticsManager, IAdvertisementManager advertisementManager) {
        // Binding fetchAdvAlertList here sends this presenter's sponsorship requests to the list
        // variant rather than the alert-details fetch.
        OnChooseSponsorship onChooseSponsorship = advertisementManager::fetchAdvAlertList;
        return new AdvertisementPresenter(onChooseSponsorship, analyticsManager);
    }
}
