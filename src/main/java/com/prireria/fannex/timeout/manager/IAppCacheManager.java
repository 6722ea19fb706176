/*
 * Contract for a cache that sits in front of the remote data. The get methods are @Nullable and
 * return what is held, or null when nothing is held. The load and fetch methods return Observables
 * instead. App start, carousel info and sponsorships each come in all three forms: get, load and
 * fetch.
 */
package com.prireria.fannex.timeout.manager;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.prireria.fannex.timeout.entity.CarouselWrapper;
import com.prireria.fannex.timeout.entity.Sponsorship;
import com.prireria.fannex.timeout.entity.appstart.AppStart;
import com.prireria.fannex.timeout.entity.appstart.CheckInInfo;
import com.prireria.fannex.timeout.entity.appstart.GameEvent;
import com.prireria.fannex.timeout.entity.payload.Payload;
import com.prireria.fannex.timeout.ui.activity.root.Route;

import java.util.List;

import rx.Observable;

public interface IAppCacheManager {

    boolean isAnalyticsEnable();

    Observable<AppStart> loadAppStart();

    @Nullable
    AppStart getAppStart();

    Observable<AppStart> fetchAppStart();

    Observable<GameEvent> fetchCurrentGame(int id);

    @Nullable
    List<Payload> getPayloads();

    /**
     * Payloads are loaded for a given check-in, and getCheckInInfo returns the held check-in or
     * null.
     */
    Observable<List<Payload>> loadPayloads(CheckInInfo checkInInfo);

    void reset();

    Observable<CarouselWrapper> loadCarouselInfo();

    Observable<CarouselWrapper> fetchCarouselInfo();

    @Nullable
    CarouselWrapper getCarouselWrapper();

    /**
     * Emits only completion; with the flag set, app start, carousel and sponsorships are loaded
     * again even when an app start is stored.
     */
    Observable<Void> reloadAppInfo(boolean isForceUpdate);

    void invalidateRoute(@NonNull Route route);

    Observable<List<Sponsorship>> loadSponsorship();

    @Nullable
    List<Sponsorship> getSponsorships();

    Observable<List<Sponsorship>> fetchSponsorships();

    @Nullable
    CheckInInfo getCheckInInfo();
}
