/*
 * Contract for a presenter bound to an IAdvertisementView that loads sponsorship data and reports
 * sponsor ad events.
 */
package com.prireria.fannex.timeout.ui.mvp.presenter.advertisement;

import com.prireria.fannex.timeout.ui.mvp.presenter.base.IPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.advertisement.IAdvertisementView;

/**
 * Presents sponsorships and sends analytics
 * 
 */
public interface IAdvertisementPresenter extends IPresenter<IAdvertisementView> {
	/**
	 * Loads the sponsorship
	 */
	void loadSponsorship();

	void sendSponsorAnalytics(String adId, String adEvent);
}
