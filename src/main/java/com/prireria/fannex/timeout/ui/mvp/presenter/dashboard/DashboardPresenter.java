/*
 * Drives the dashboard screen: it loads carousel and app-start content, sends check-in and
 * analytics calls, refreshes app info on each resume, and runs a one-second countdown. Each
 * request is built from start(...) on a background scheduler, switched to the main thread and
 * passed to addSubscriber, with results and errors going to the view. The countdown shares the
 * timer field and the isOnResume flag with the lifecycle methods, is stored in the saved-state
 * bundle, and is cleared when its progress runs out or app-start content arrives.
 */
package com.prireria.fannex.timeout.ui.mvp.presenter.dashboard;

import android.os.Bundle;

import com.prireria.fannex.timeout.bus.ISpecificBus;
import com.prireria.fannex.timeout.entity.Timer;
import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.manager.IAppCacheManager;
import com.prireria.fannex.timeout.manager.IPreferenceManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.base.Presenter;
import com.prireria.fannex.timeout.ui.mvp.view.dashboard.IDashboardView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DashboardPresenter extends Presenter<IDashboardView> implements IDashboardPresenter {

    // Holds the saved Timer; the string keeps its old value so a state saved by an older build
    // still restores.
    private static final String KEY_TIMER = "KEY_USER_INFO";

    private final IPreferenceManager preferenceManager;
    private final IAppCacheManager cacheManager;
    private final ISpecificBus specificBus;
    private final IAnalyticsManager analyticsManager;
    private Subscription timerSubscription;
    /**
     * Volatile because the io-thread tick filter reads it while the main thread sets and clears
     * it; a non-null value also makes initTimer return early.
     */
    private volatile Timer timer;
    /**
     * Set true in onResume after reloadAppInfo is started and false in onPause; the tick filter
     * reads it to pause the countdown.
     */
    private boolean isOnResume;

    public DashboardPresenter(IPreferenceManager preferenceManager, IAppCacheManager cacheManager, ISpecificBus specificBus, IAnalyticsManager analyticsManager) {
        this.preferenceManager = preferenceManager;
        this.cacheManager = cacheManager;
        this.specificBus = specificBus;
        this.analyticsManager = analyticsManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // A restored timer fills the field, so a later initTimer call returns early instead of
            // replacing it.
            timer = savedInstanceState.getParcelable(KEY_TIMER);
        }

        // The check-in is sent once per onCreate; its result goes to onCheckIn.
        addSubscriber(start(Schedulers.io()).flatMap((o) -> specificBus.sendCheckInInfo()).observeOn(AndroidSchedulers.mainThread()).subscribe(getView()::onCheckIn, getView()::handleError));
    }

    @Override
    public void onResume() {
        super.onResume();
        reloadAppInfo();
        isOnResume = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isOnResume = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // After stopTimer this stores null, so a restored presenter starts with no timer and
        // initTimer will accept a new one.
        outState.putParcelable(KEY_TIMER, timer);
    }

    public void loadCarousel() {
        // The loading state is shown first so the view can show progress until onCarouselContent
        // or onCarouselError arrives.
        getView().onCarouselLoading();
        addSubscriber(start(Schedulers.io()).flatMap((o) -> cacheManager.fetchCarouselInfo()).observeOn(AndroidSchedulers.mainThread()).subscribe(getView()::onCarouselContent, getView()::onCarouselError));
    }

    @Override
    public void loadAppStart() {
        getView().onAppStartLoading();
        addSubscriber(
                start(Schedulers.io(), cacheManager.fetchAppStart()).doOnNext(appStart -> {

                }).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                appStart -> {
                                    // The countdown stops before the content reaches the view, so
                                    // no later tick calls onTick.
                                    stopTimer();
                                    getView().onAppStartContent(appStart);
                                },
                                getView()::onAppStartError));
    }

    @Override
    public void initTimer(Timer timer) {
        // Only the first timer is accepted; later calls are ignored until stopTimer clears the
        // field.
        if (this.timer != null) return;
        this.timer = timer;
        // Ticks arrive on an io thread every second but are dropped while paused or after
        // stopTimer cleared the timer, so the countdown only advances while the screen is resumed.
        // The tick goes to this call's timer, which stays set even if stopTimer clears the field.
        timerSubscription = start(Schedulers.io(), Observable.interval(1, TimeUnit.SECONDS)).filter(count -> isOnResume && this.timer != null).doOnNext(count -> {
            timer.tickTimer();
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    getView().onTick(this.timer);
                    // Example: at progress 1 one tick brings it to 0, onTick shows 0, then the
                    // countdown stops.
                    if (this.timer.getProgress() <= 0) {
                        stopTimer();
                    }
                }, getView()::handleError);

        // The same subscription is also kept in timerSubscription so stopTimer can cancel only the
        // countdown.
        addSubscriber(timerSubscription);
    }

    @Override
    public boolean isMultiTeamSupport() {
        return preferenceManager.isMultiTeamSupport();
    }

    @Override
    public void sendSponsorAnalytics(String bgSource, String sponsorId) {
        // The event code and the "bottom" position are fixed, and bgSource fills two arguments;
        // only errors reach the view.
        addSubscriber(start(Schedulers.io()).flatMap((o) -> analyticsManager.statsSponsor("FNX002", bgSource, "bottom", bgSource, sponsorId)).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {

        }, getView()::handleError));
    }

    @Override
    public void reloadAppInfo() {
        // Runs on every onResume with true, on a new thread; successful results are ignored.
        addSubscriber(start(Schedulers.newThread()).flatMap((o) -> cacheManager.reloadAppInfo(true)).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {

        }, getView()::handleError));
    }

    @Override
    public IPreferenceManager getPreferenceManager() {
        return preferenceManager;
    }

    private void stopTimer() {
        // Clearing the field first makes the filter drop any tick already queued, and lets
        // initTimer accept a new timer.
        timer = null;
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
        }
    }

    @Override
    public void fetchCurrentEvent(int gameId) {
        addSubscriber(start(Schedulers.newThread()).flatMap((o) -> cacheManager.fetchCurrentGame(gameId)).observeOn(AndroidSchedulers.mainThread()).subscribe(gameEvent -> getView().onCurrentGameFetched(gameEvent), getView()::handleError));
    }

    @Override
    public void sendAnalytics(String loadingScreen) {
        addSubscriber(start(Schedulers.io()).flatMap((o) -> analyticsManager.statsCreate("GDY013", loadingScreen)).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {

        }, getView()::handleError));
    }
}
