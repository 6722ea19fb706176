/*
 * Dagger module providing the schedule presenter and the advertisement presenter, both unscoped,
 * so every injection gets a new instance. The advertisement presenter does not receive the
 * advertisement manager itself. Instead it receives a callback that forwards to that manager.
 */
package com.prireria.fannex.timeout.inject.module.presenter;

import com.prireria.fannex.timeout.manager.IAdvertisementManager;
import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.AdvertisementPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.IAdvertisementPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.schedule.ISchedulePresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.schedule.SchedulePresenter;
import com.prireria.fannex.timeout.ui.mvp.view.advertisement.OnChooseSponsorship;

import dagger.Provides;

@dagger.Module
public class ScheduleModule {

	@Provides
	public ISchedulePresenter provideSchedulePresenter(
		IApiManager apiManager, IAnalyticsManager analyticsManager) {
		return new SchedulePresenter(apiManager, analyticsManager);
	}

	@Provides
	protected IAdvertisementPresenter provideIAdvertisementPresenter(
		IAnalyticsManager analyticsManager, IAdvertisementManager advertisementManager) {
		// The method reference captures this manager now; the presenter reaches
		// fetchAdvGameSchedule on it only by invoking the callback.
		OnChooseSponsorship sponsorship = advertisementManager::fetchAdvGameSchedule;
		return new AdvertisementPresenter(sponsorship, analyticsManager);
	}

}
