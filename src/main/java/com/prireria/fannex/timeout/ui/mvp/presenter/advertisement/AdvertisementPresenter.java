/*
 * Loads a sponsorship and reports sponsor events for an advertisement view through the base
 * Presenter's Rx helpers. Both methods chain their work after start(Schedulers.io()), move results
 * to the Android main thread and register the subscription with addSubscriber. A view must be set
 * before either call, because getView() is evaluated when the method references are built at
 * subscribe time.
 */
package com.prireria.fannex.timeout.ui.mvp.presenter.advertisement;

import com.annimon.stream.Optional;
import com.prireria.fannex.timeout.entity.Sponsorship;
import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.base.Presenter;
import com.prireria.fannex.timeout.ui.mvp.view.advertisement.IAdvertisementView;
import com.prireria.fannex.timeout.ui.mvp.view.advertisement.OnChooseSponsorship;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implementation of {@link IAdvertisementPresenter}
 * 
 */
public class AdvertisementPresenter extends Presenter<IAdvertisementView> implements IAdvertisementPresenter {

	private final OnChooseSponsorship onChooseSponsorship;

	private final IAnalyticsManager analyticsManager;

	public AdvertisementPresenter(OnChooseSponsorship onChooseSponsorship, IAnalyticsManager analyticsManager) {
		this.onChooseSponsorship = onChooseSponsorship;
		this.analyticsManager = analyticsManager;
	}

	@Override
	public void loadSponsorship() {
		// The sponsorship comes from onChooseSponsorship.load() and reaches onSponsorshipReceived
		// as an Optional, so the view handles the absent case itself; errors go to handleError.
		final Observable<Optional<Sponsorship>> sponsorshipObservable =
				start(Schedulers.io()).flatMap(
						aVoid -> onChooseSponsorship.load()
				).observeOn(AndroidSchedulers.mainThread());
		addSubscriber(sponsorshipObservable.subscribe(getView()::onSponsorshipReceived,
				getView()::handleError));
	}

	@Override
	public void sendSponsorAnalytics(String adId, String adEvent) {
		// adId is passed as both the second and fourth argument, alongside the fixed "FNX002" and
		// "bottom"; the success value is ignored and only errors reach the view.
		final Observable<Void> statsSponsorObservable =
				start(Schedulers.io()).flatMap(
						aVoid -> analyticsManager.statsSponsor("FNX002", adId, "bottom", adId, adEvent)
				).observeOn(AndroidSchedulers.mainThread());
		addSubscriber(statsSponsorObservable.subscribe(aVoid -> {
						},
						getView()::handleError));
	}

}
