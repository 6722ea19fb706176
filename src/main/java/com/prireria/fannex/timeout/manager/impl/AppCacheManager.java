/*
 * Keeps the app-start, check-in, payload, carousel and sponsorship data fetched through the API
 * manager in memory, falling back to preferences for app-start and check-in data. Load methods
 * call the API and store each result in a field as it arrives, and get methods return those
 * fields. Fetch methods are driven by three subjects, so each emission on a subject re-runs a
 * cache-or-load decision and emits the result. reloadAppInfo clears the cache, reloads app-start,
 * carousel and sponsorship data in sequence, then fires the app-start and carousel subjects so
 * their fetch streams emit again. invalidateRoute fills route objects with matching items from the
 * cached data.
 */
package com.prireria.fannex.timeout.manager.impl;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.prireria.fannex.timeout.api.request.PayloadsRequest;
import com.prireria.fannex.timeout.entity.Alert;
import com.prireria.fannex.timeout.entity.CarouselWrapper;
import com.prireria.fannex.timeout.entity.Deal;
import com.prireria.fannex.timeout.entity.Note;
import com.prireria.fannex.timeout.entity.Sponsorship;
import com.prireria.fannex.timeout.entity.appstart.AppStart;
import com.prireria.fannex.timeout.entity.appstart.CheckInInfo;
import com.prireria.fannex.timeout.entity.appstart.GameEvent;
import com.prireria.fannex.timeout.entity.appstart.NextEvent;
import com.prireria.fannex.timeout.entity.payload.Payload;
import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.manager.IAppCacheManager;
import com.prireria.fannex.timeout.manager.IApplicationStateManager;
import com.prireria.fannex.timeout.manager.IPreferenceManager;
import com.prireria.fannex.timeout.ui.activity.root.Route;
import com.prireria.fannex.timeout.util.RxUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.Subject;

public class AppCacheManager implements IAppCacheManager {

    private final IApplicationStateManager stateManager;

    private final IApiManager apiManager;

    private final IPreferenceManager preferenceManager;

    /**
     * Each onNext here makes fetchAppStart's subscribers check the cache again; reloadAppInfo
     * fires it after a reload.
     */
    private Subject<Void, Void> appStartSubject;

    /**
     * Drives fetchCarouselInfo in the same way; reloadAppInfo fires it right after
     * appStartSubject.
     */
    private Subject<Void, Void> carouselSubject;

    private Subject<Void, Void> sponsorshipsSubject;

    @Nullable
    private AppStart appStart;

    @Nullable
    private CheckInInfo checkInInfo;

    /**
     * Filled only by loadPayloads, and reset leaves it in place.
     */
    @Nullable
    private List<Payload> payloads;

    @Nullable
    private CarouselWrapper carouselWrapper;

    @Nullable
    private List<Sponsorship> sponsorships;

    public AppCacheManager(IApplicationStateManager stateManager, IApiManager apiManager, IPreferenceManager preferenceManager) {
        this.stateManager = stateManager;
        this.apiManager = apiManager;
        this.preferenceManager = preferenceManager;
        appStartSubject = RxUtil.createSubject();
        carouselSubject = RxUtil.createSubject();
        sponsorshipsSubject = RxUtil.createSubject();
    }

    @Override
    public void reset() {
        sponsorships = null;
        carouselWrapper = null;
        appStart = null;
        checkInInfo = null;
        stateManager.update();
    }

    @Override
    public Observable<AppStart> fetchAppStart() {
        // Emits nothing until appStartSubject emits. Each emission is moved to the computation
        // scheduler and answered with the cached or preference-stored AppStart, or with a fresh
        // network load when neither exists.
        return appStartSubject.observeOn(Schedulers.computation())
                .flatMap(subject -> {
                    AppStart start = getAppStart();
                    if (start == null) {
                        return loadAppStart();
                    }
                    return Observable.just(start);
                });
    }

    @Override
    public Observable<CarouselWrapper> fetchCarouselInfo() {
        // Same pattern as fetchAppStart, but carousel data has no preference fallback, so after
        // reset the first trigger always loads all four lists from the API.
        return carouselSubject.observeOn(Schedulers.computation())
                .flatMap(subject -> {
                    CarouselWrapper wrapper = getCarouselWrapper();
                    if (wrapper == null) {
                        return loadCarouselInfo();
                    }
                    return Observable.just(wrapper);
                });
    }

    @Override
    public Observable<GameEvent> fetchCurrentGame(int eventId) {
        // Not cached: each call goes straight to the API.
        return apiManager.fetchCurrentEvent(eventId);
    }

    @Override
    public Observable<List<Sponsorship>> fetchSponsorships() {
        return sponsorshipsSubject.observeOn(Schedulers.computation())
                .flatMap(subject -> {
                    List<Sponsorship> sponsorships = getSponsorships();
                    if (sponsorships == null) {
                        return loadSponsorship();
                    }
                    return Observable.just(sponsorships);
                });
    }

    @Override
    public Observable<Void> reloadAppInfo(boolean isForceUpdate) {
        // reset runs inside the stream, so nothing is cleared until subscription. Because
        // getAppStart falls back to preferences, a non-forced reload with a stored AppStart makes
        // no network call and only fires the subjects. Otherwise app start, carousel and
        // sponsorships load one after another, and the sponsorship list is what reaches the
        // filter. The final flatMap turns whatever passes into a single null emission.
        return Observable.<Void>just(null)
                .doOnNext(voidDummy -> reset())
                .flatMap(voidDummy -> {
                    AppStart start = getAppStart();
                    if (!isForceUpdate && start != null) {
                        return Observable.just(start);
                    }
                    return loadAppStart()
                            .flatMap(appStart1 -> loadCarouselInfo())
                            .flatMap(carouselWrapper1 -> loadSponsorship());
                })
                .filter(object -> object != null)
                .doOnNext(object -> appStartSubject.onNext(null))
                .doOnNext(object -> carouselSubject.onNext(null))
                .flatMap(result -> Observable.just(null));
    }

    @Override
    public Observable<AppStart> loadAppStart() {
        // Sends the state manager's session id, unique id, version and coordinates, which may be
        // null when no location was received. The steps then run in order: payloads load first
        // when a check-in is known for the next event, then the token step runs when the feature
        // code is present. The AppStart is cached only after both, so an error in either step
        // fails the load and leaves the cached value unchanged.
        return apiManager.appStart(
                stateManager.getSessionId(),
                stateManager.getUniqueId(),
                stateManager.getVersion(),
                stateManager.getLatitude(),
                stateManager.getLongitude())
                .flatMap(start -> {
                    CheckInInfo checkInInfo = getCheckInInfo();
                    if (checkInInfo != null) {
                        return loadPayloads(checkInInfo)
                                .flatMap(payloads -> Observable.just(start));
                    }
                    return Observable.just(start);
                })
                .flatMap(start -> {
                    // Example: a feature list of FNX007 and FNX020 takes the token branch, while a
                    // list of only FNX007 passes the start through as is.
                    boolean isIntrasonicsFeatureEnable = start.getFeatureList().contains("FNX020");

                    if (isIntrasonicsFeatureEnable) {
                        return loadIntrasonicsInfo(start.getIntrasonicsToken())
                                .flatMap(s -> Observable.just(start));
                    } else {
                        return Observable.just(start);
                    }
                })
                .doOnNext(appStart -> AppCacheManager.this.appStart = appStart)
                .flatMap(appStart -> Observable.just(appStart));
    }

    @Override
    public Observable<CarouselWrapper> loadCarouselInfo() {
        // Created once per call and filled by side effects as each response arrives, so it is
        // complete only when the final emission happens.
        final CarouselWrapper wrapper = new CarouselWrapper();
        // The four requests run one after another, each started from the previous emission, with a
        // 100 ms pause between them. delay also moves the later requests onto the computation
        // scheduler.
        return Observable.just(null)
                .flatMap(voidDummy -> apiManager.getCarousels())
                .doOnNext(wrapper::setCarouselList)
                .delay(100, TimeUnit.MILLISECONDS)
                .flatMap(voidDummy -> apiManager.getAlerts())
                .doOnNext(wrapper::setAlertList)
                .delay(100, TimeUnit.MILLISECONDS)
                .flatMap(voidDummy -> apiManager.getNotes())
                .doOnNext(wrapper::setNoteList)
                .delay(100, TimeUnit.MILLISECONDS)
                .flatMap(voidDummy -> apiManager.getDeals())
                .doOnNext(wrapper::setDealList)
                .flatMap(voidDummy -> Observable.just(wrapper))
                .doOnNext(wrap -> AppCacheManager.this.carouselWrapper = wrap);
    }

    @Override
    public Observable<List<Sponsorship>> loadSponsorship() {
        return apiManager.getSponsorships()
                .doOnNext(sponsorships1 -> AppCacheManager.this.sponsorships = sponsorships1);
    }

    @Override
    public Observable<List<Payload>> loadPayloads(CheckInInfo checkInInfo) {
        // Keyed by the check-in's event check-in ID, so checkInInfo must not be null.
        return apiManager.getPayloads(new PayloadsRequest(checkInInfo.getEventCheckinID()))
                .doOnNext(payloadList -> AppCacheManager.this.payloads = payloadList);
    }

    @Nullable
    @Override
    public CarouselWrapper getCarouselWrapper() {
        return carouselWrapper;
    }

    @Nullable
    @Override
    public List<Sponsorship> getSponsorships() {
        return sponsorships;
    }

    @Nullable
    @Override
    public AppStart getAppStart() {
        // Reads the persisted copy lazily; if preferences hold none, the field stays null and the
        // read is repeated on the next call.
        if (appStart == null) {
            appStart = preferenceManager.getAppStart();
        }
        return appStart;
    }

    @Nullable
    @Override
    public CheckInInfo getCheckInInfo() {
        // Derived from the app start's next event: the event ID becomes a string key for the
        // preference lookup, e.g. event 42 becomes "42". A found value is kept until reset, and a
        // null result is looked up again on the next call.
        if (checkInInfo == null) {
            AppStart start = getAppStart();
            if (start != null && start.getNextEvent() != null) {
                NextEvent nextEvent = start.getNextEvent();
                checkInInfo = preferenceManager.getCheckInInfoForEvent(String.valueOf(nextEvent.getEventID()));
            }
        }
        return checkInInfo;
    }

    @Nullable
    @Override
    public List<Payload> getPayloads() {
        return payloads;
    }

    @Override
    public boolean isAnalyticsEnable() {
        AppStart appStart = getAppStart();
        // False when no app start is cached or stored.
        return appStart != null && appStart.getFeatureList().contains("FNX007");
    }

    @Override
    public void invalidateRoute(@NonNull Route route) {

        final CarouselWrapper carouselWrapper = getCarouselWrapper();
        final AppStart appStart = getAppStart();

        // Does nothing until both carousel data and an app start are available, and route types
        // not listed below are left unchanged. Item routes get the first cached item whose id
        // equals the route's value id and are left untouched when none matches.
        if (carouselWrapper != null && appStart != null) {

            if (route instanceof Route.AlertsRoute) {
                final Route.AlertsRoute alertsRoute = (Route.AlertsRoute) route;
                if (alertsRoute.getValueId() == null) {
                    return;
                }
                Optional<Alert> selectedAlert = Stream.of(carouselWrapper.getAlertList())
                        .filter(alert -> alertsRoute.getValueId().equals(alert.getId()))
                        .findFirst();
                if (selectedAlert.isPresent()) {
                    alertsRoute.setValue(selectedAlert.get());
                }
            } else if (route instanceof Route.DealRoute) {
                final Route.DealRoute dealRoute = (Route.DealRoute) route;
                if (dealRoute.getValueId() == null) {
                    return;
                }
                Optional<Deal> selectedDeal = Stream.of(carouselWrapper.getDealList())
                        .filter(dealObj -> dealRoute.getValueId().equals(dealObj.getId())).findFirst();
                if (selectedDeal.isPresent()) {
                    dealRoute.setValue(selectedDeal.get());
                }
            } else if (route instanceof Route.GameNoteRoute) {
                final Route.GameNoteRoute noteRoute = (Route.GameNoteRoute) route;
                if (noteRoute.getValueId() == null) {
                    return;
                }
                Optional<Note> selectedNote = Stream.of(carouselWrapper.getNoteList())
                        .filter(noteObj -> noteRoute.getValueId().equals(noteObj.getId()))
                        .findFirst();
                if (selectedNote.isPresent()) {
                    noteRoute.setValue(selectedNote.get());
                }
            } else if (route instanceof Route.CheckInRoute) {
                Route.CheckInRoute checkInRoute = (Route.CheckInRoute) route;
                final NextEvent nextEvent = appStart.getNextEvent();
                if (nextEvent == null) {
                    return;
                }
                // Check-in routes take the next event's ID rather than a carousel item.
                checkInRoute.setEventId(nextEvent.getEventID());
            } else if (route instanceof Route.GameRoute) {
                Route.GameRoute gameRoute = (Route.GameRoute) route;
                final NextEvent nextEvent = appStart.getNextEvent();
                if (nextEvent == null) {
                    return;
                }
                Optional<CheckInInfo> checkInInfo = Optional.ofNullable(getCheckInInfo());
                if (!checkInInfo.isPresent()) {
                    return;
                }
                // Looks for the game-list section URL under this key. The result is not applied to
                // the route, so this branch only returns early.
                final Optional<String> gameListUrl = Stream.of(appStart.getSectionUrlMap().entrySet())
                        .filter(stringStringEntry -> stringStringEntry.getKey().equals("FNX017"))
                        .map(entry -> entry.getValue())
                        .findFirst();
                if (!gameListUrl.isPresent()) {
                    return;
                }
            }
        }
    }

    private Observable<String> loadIntrasonicsInfo(Long token) {
        // Sends the token as a string, so a null Long becomes "null". The returned token URL's
        // body is downloaded and saved to preferences; a failed download yields null, which is
        // still passed to the save call.
        return apiManager.getIntrasonicsInfo(String.valueOf(token))
                .map(intrasonicsResponse -> readTokenFromUrl(intrasonicsResponse.getTokenUrl()))
                .doOnNext(preferenceManager::saveIntrasonicsJsonToken);
    }

    @Nullable
    private String readTokenFromUrl(String requestUrl) {
        URLConnection conn = null;
        try {
            conn = new URL(requestUrl).openConnection();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (conn == null) {
            return null;
        }

        try {
            return convertStreamToString(conn.getInputStream());
        } catch (Exception ex2) {
            ex2.printStackTrace();
        }
        return null;
    }

    /**
     * Adds a newline after every line, so a one-line body "abc" becomes "abc\n". On a read error
     * the text read so far is returned, and the stream is closed in every case.
     */
    private String convertStreamToString(InputStream is) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();

        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
}
