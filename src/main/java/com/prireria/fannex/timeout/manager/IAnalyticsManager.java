package com.prireria.fannex.timeout.manager;

import rx.Observable;

/**
 * Contract for sending usage stats; both calls emit Void, so subscribers only learn whether the
 * call completed or failed.
 */
public interface IAnalyticsManager {

    Observable<Void> statsCreate(String featureCode, String eventName);
    Observable<Void> statsSponsor(String featureCode, String eventName, String location, String screen, String detail);
}
