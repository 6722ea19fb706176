/*
 * Decides whether analytics and sponsor-tracking events are sent, using the analytics flag kept by
 * the cache manager. When the flag is on, events are forwarded to the API manager with the current
 * check-in event UID attached. When it is off, both methods return an Observable that emits a
 * single null and completes, so callers still receive a value but no request is made.
 */
package com.prireria.fannex.timeout.manager.impl;

import com.prireria.fannex.timeout.entity.appstart.CheckInInfo;
import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.manager.IAppCacheManager;

import rx.Observable;

public class AnalyticsManager implements IAnalyticsManager {

    public final static String ADV_LOCATION_BOTTOM = "bottom";
    public final static String ADV_EITHER_CLICK = "click";
    public final static String ADV_EITHER_VIEW = "view";

    private final IApiManager apiManager;
    private final IAppCacheManager appCacheManager;

    public AnalyticsManager(final IApiManager apiManager, final IAppCacheManager appCacheManager) {
        this.apiManager = apiManager;
        this.appCacheManager = appCacheManager;
    }

    @Override
    public Observable<Void> statsCreate(final String featureCode, final String eventName) {
        // The flag is read on every call, so a change in the cache applies to the very next event.
        if (isEnableAnalytics()) {
            return apiManager.statsCreate(featureCode, eventName, getCheckInId());
        }
        return Observable.just(null);
    }

    @Override
    public Observable<Void> statsSponsor(final String featureCode,
                                         final String eventName,
                                         final String location,
                                         final String screen,
                                         final String detail) {
        if (isEnableAnalytics()) {
            return apiManager.sponsorSponsor(featureCode, eventName, getCheckInId(), location, screen, detail);
        }
        return Observable.just(null);
    }

    private boolean isEnableAnalytics() {
        return appCacheManager.isAnalyticsEnable();
    }

    /**
     * Gives the event UID from the cached check-in, or null when there is none. In that case the
     * event is still sent, with a null event UID.
     */
    private String getCheckInId() {
        CheckInInfo checkInInfo = appCacheManager.getCheckInInfo();
        return (checkInInfo != null)? checkInInfo.getEventUID() : null;
    }

}
