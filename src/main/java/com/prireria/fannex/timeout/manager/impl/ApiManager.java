/*
 * Turns high-level API calls into calls on the Api endpoints. Almost every request is scoped by
 * the current team's UID, which is read from the preference manager. Device unique id and session
 * id come from the application state manager and are added where a request body needs them.
 * getTeams can choose the current team, and appStart also registers the push token and saves its
 * result. Team-scoped calls read getCurrentTeam().getUid() with no null check, so a current team
 * must be set before they run.
 */
package com.prireria.fannex.timeout.manager.impl;

import com.prireria.fannex.timeout.Fannex;
import com.prireria.fannex.timeout.api.Api;
import com.prireria.fannex.timeout.api.request.AnalyticsRequest;
import com.prireria.fannex.timeout.api.request.AppStartRequest;
import com.prireria.fannex.timeout.api.request.CheckInRequest;
import com.prireria.fannex.timeout.api.request.FcmToken;
import com.prireria.fannex.timeout.api.request.PayloadsRequest;
import com.prireria.fannex.timeout.api.request.SponsorRequest;
import com.prireria.fannex.timeout.api.response.CheckInResponse;
import com.prireria.fannex.timeout.api.response.FanPicFanalizeResponce;
import com.prireria.fannex.timeout.api.response.FanPicsUploadInfo;
import com.prireria.fannex.timeout.api.response.IntrasonicsResponse;
import com.prireria.fannex.timeout.api.response.SeatsResponse;
import com.prireria.fannex.timeout.api.response.TokenResponse;
import com.prireria.fannex.timeout.entity.Alert;
import com.prireria.fannex.timeout.entity.Carousel;
import com.prireria.fannex.timeout.entity.Deal;
import com.prireria.fannex.timeout.entity.Note;
import com.prireria.fannex.timeout.entity.Section;
import com.prireria.fannex.timeout.entity.Sponsorship;
import com.prireria.fannex.timeout.entity.appstart.AppStart;
import com.prireria.fannex.timeout.entity.appstart.GameEvent;
import com.prireria.fannex.timeout.entity.fanpics.Frame;
import com.prireria.fannex.timeout.entity.fiftyfifty.FiftyFifty;
import com.prireria.fannex.timeout.entity.linecharts.LineChart;
import com.prireria.fannex.timeout.entity.map.VenueMap;
import com.prireria.fannex.timeout.entity.payload.Payload;
import com.prireria.fannex.timeout.entity.schedule.Schedule;
import com.prireria.fannex.timeout.entity.standings.Standing;
import com.prireria.fannex.timeout.entity.team.Team;
import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.manager.IApplicationStateManager;
import com.prireria.fannex.timeout.manager.INotificationManager;
import com.prireria.fannex.timeout.manager.IPreferenceManager;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

@SuppressWarnings("PMD.TooManyMethods")
public class ApiManager implements IApiManager {

    private static final int MINIMAL_TEAM_COUNT = 1;
    /**
     * Grant type sent with every token request, together with the user name and password.
     */
    private static final String GRANT_TYPE = "password";

    private final Api api;
    /**
     * Holds the current team, the multi-team flag and the last AppStart. Nearly every method here
     * reads from it or writes to it.
     */
    private final IPreferenceManager preferenceManager;
    /**
     * Supplies the device unique id and session id used in FCM, check-in and stats request bodies.
     */
    private final IApplicationStateManager applicationStateManager;
    private final INotificationManager notificationManager;

    public ApiManager(Api api,
                      IPreferenceManager preferenceManager,
                      IApplicationStateManager applicationStateManager,
                      INotificationManager notificationManager) {
        this.api = api;
        this.preferenceManager = preferenceManager;
        this.applicationStateManager = applicationStateManager;
        this.notificationManager = notificationManager;
    }

    @Override
    public Observable<String> getToken(String userName, String password) {
        // Only the access token string is passed on; the rest of the token response is dropped.
        return api.getToken(GRANT_TYPE, userName, password).map(TokenResponse::getAccessToken);
    }

    @Override
    public Observable<Void> sendTokenFcm(final String token) {
        // With no current team, the filter drops the value. The Observable then completes without
        // emitting, and no token request is made.
        return Observable.just(preferenceManager.getCurrentTeam()).filter(team -> team != null)
                .flatMap(team -> api
                        .sendTokenFcm(team.getUid(), new FcmToken(token, applicationStateManager.getUniqueId())));
    }

    @Override
    public Observable<List<Team>> getTeams() {
        return api.getTeams(Fannex.getFannex().getFannexAuthConfig().getCustomerId())
                .doOnNext(teams -> {
                    // A customer with exactly one team gets that team stored as current and
                    // multi-team support turned off. Any other count sets multi-team support on
                    // and leaves the current team unchanged. Example: 3 teams, or 0, sets the flag
                    // to true and selects nothing.
                    if (teams.size() == MINIMAL_TEAM_COUNT) {
                        preferenceManager.setCurrentTeam(teams.iterator().next());
                        preferenceManager.setMultiTeamSupport(false);
                    } else {
                        preferenceManager.setMultiTeamSupport(true);
                    }
                });
    }

    @Override
    public Observable<AppStart> appStart(String sessionId,
                                         String uniqueId,
                                         String version,
                                         Double latitude,
                                         Double longitude) {
        // After the app-start request succeeds, the device id is fetched. An error there is
        // replaced by null, so token registration still runs and the failure does not break app
        // start. The AppStart is emitted again only when the token call emits, once for each item
        // it emits. It is then stamped with the current team UID and saved to preferences.
        return api
                .appStart(preferenceManager.getCurrentTeam().getUid(),
                        new AppStartRequest(sessionId,
                                uniqueId,
                                version,
                                latitude, longitude))
                .flatMap(appStart -> notificationManager
                        .getDeviceId()
                        .onErrorResumeNext(Observable.just(null))
                        .flatMap(this::sendTokenFcm)
                        .flatMap(aVoid -> Observable.just(appStart)))
                .doOnNext(appStart -> appStart.setUid(preferenceManager.getCurrentTeam().getUid()))
                .doOnNext(preferenceManager::setAppStart);

    }

    @Override
    public Observable<List<Carousel>> getCarousels() {
        return api.getCarousels(preferenceManager.getCurrentTeam().getUid());
    }

    @Override
    public Observable<List<Alert>> getAlerts() {
        return api.getAlerts(preferenceManager.getCurrentTeam().getUid());
    }

    @Override
    public Observable<List<Note>> getNotes() {
        return api.getNotes(preferenceManager.getCurrentTeam().getUid());
    }

    @Override
    public Observable<List<Deal>> getDeals() {
        return api.getDeals(preferenceManager.getCurrentTeam().getUid());
    }

    @Override
    public Observable<VenueMap> getMap() {
        return api.getMap(preferenceManager.getCurrentTeam().getUid());
    }

    @Override
    public Observable<List<FiftyFifty>> getFiftyFifty() {
        return api.getFiftyFifty(preferenceManager.getCurrentTeam().getUid());
    }

    @Override
    public Observable<List<Frame>> getFanFrames() {
        return api.getFanFrames(preferenceManager.getCurrentTeam().getUid());
    }

    @Override
    public Observable<FanPicsUploadInfo> initUploadFanPic() {
        return api.initUploadFanPic(preferenceManager.getCurrentTeam().getUid());
    }

    @Override
    public Observable<FanPicFanalizeResponce> fanalizeFanPic(FanPicsUploadInfo fileInfo) {
        // Uses the id from a FanPicsUploadInfo, the type returned by initUploadFanPic.
        return api.fanalizeFanPic(preferenceManager.getCurrentTeam().getUid(), fileInfo.getId());
    }

    @Override
    public Observable<GameEvent> fetchCurrentEvent(int eventId) {
        return api.fetchCurrentEvent(preferenceManager.getCurrentTeam().getUid(), eventId);
    }

    @Override
    public Observable<String> uploadFanPic(byte[] image) {
        // Builds a multipart form with a single part named "file", sent as file.jpg with type
        // image/jpg, holding the raw image bytes.
        final MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", "file.jpg",
                                RequestBody.create(MediaType.parse("image/jpg"), image))
                .build();
        // The response is a collection, so it is split into single items. take(1) keeps the first
        // string and unsubscribes. An empty response completes with no value.
        return api.uploadFanPic(preferenceManager.getCurrentTeam().getUid(), requestBody).flatMap(Observable::from).take(1);
    }

    @Override
    public Observable<List<Section>> getSections() {
        return api.getSections(preferenceManager.getCurrentTeam().getUid());
    }

    @Override
    public Observable<CheckInResponse> checkIn(Integer eventId,
                                               String sectionId,
                                               String row,
                                               Integer seat) {
        // A null row and seat are sent as "" and 0.
        final String rowText = row == null ? "" : row;
        final Integer seatNumber = seat == null ? 0 : seat;

        return api.checkIn(preferenceManager.getCurrentTeam().getUid(),
                new CheckInRequest(eventId, sectionId, rowText,
                        seatNumber,
                        applicationStateManager.getUniqueId()));
    }

    @Override
    public Observable<List<Standing>> getStandings() {
        return api.getStandings(preferenceManager.getCurrentTeam().getUid());
    }

    @Override
    public Observable<IntrasonicsResponse> getIntrasonicsInfo(String intrasonicsToken) {
        return api.getIntrasonicsInfo(preferenceManager.getCurrentTeam().getUid(), intrasonicsToken);
    }

    @Override
    public Observable<List<Payload>> getPayloads(PayloadsRequest request) {
        return api.getPayloads(preferenceManager.getCurrentTeam().getUid(), request);
    }

    @Override
    public Observable<Void> statsCreate(String featureCode, String eventName, String eventUID) {
        // eventUID may be null when no check-in exists, because AnalyticsManager passes it through
        // unchanged.
        return api.statsCreate(
                preferenceManager.getCurrentTeam().getUid(),
                new AnalyticsRequest(applicationStateManager.getUniqueId(),
                        applicationStateManager.getSessionId(),
                        featureCode,
                        eventName,
                        eventUID));
    }

    @Override
    public Observable<Void> sponsorSponsor(String featureCode,
                                           String eventName,
                                           String eventUID,
                                           String location,
                                           String screen,
                                           String detail) {
        // Unlike statsCreate, sends a SponsorRequest with location, screen and detail to the
        // stats/sponsor endpoint.
        return api.statsSponsor(
                preferenceManager.getCurrentTeam().getUid(),
                new SponsorRequest(applicationStateManager.getUniqueId(),
                        applicationStateManager.getSessionId(),
                        featureCode,
                        eventName,
                        eventUID, location, screen, detail));
    }

    @Override
    public Observable<SeatsResponse> getSeats(String sectionId) {
        return api.getSeats(preferenceManager.getCurrentTeam().getUid(), sectionId);
    }

    @Override
    public Observable<List<Sponsorship>> getSponsorships() {
        return api.getSponsorships(preferenceManager.getCurrentTeam().getUid());
    }

    @Override
    public Observable<List<Schedule>> getSchedules() {
        return api.getSchedules(preferenceManager.getCurrentTeam().getUid());
    }

    @Override
    public Observable<List<LineChart>> getLineCharts() {
        return api.getLineCharts(preferenceManager.getCurrentTeam().getUid());
    }

}
