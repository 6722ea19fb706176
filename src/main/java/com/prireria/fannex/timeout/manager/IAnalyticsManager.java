package com.prireria.fannex.timeout.manager;

import rx.Observable;

/**
 * Both calls emit Void, so subscribers get only completion or error.
 */
public interface IAnalyticsManager {

    Observable<Void> statsCreate(String category, String label);
    Observable<Void> statsSponsor(String sponsorId, String category, String action, String label, String url);
}
