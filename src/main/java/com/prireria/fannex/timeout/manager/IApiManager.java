/*
 * Contract for the remote service, with every call returning an RxJava Observable. Most calls
 * fetch a list of content entities. A few send data: check-in, the fan-picture steps, stats and
 * the push token. The stats and token calls emit Void, which signals only completion or failure.
 * fanalizeFanPic takes a FanPicsUploadInfo, the same type that initUploadFanPic emits.
 * IApplicationStateManager supplies values of the same kinds as the appStart parameters.
 */
package com.prireria.fannex.timeout.manager;

import com.prireria.fannex.timeout.api.request.PayloadsRequest;
import com.prireria.fannex.timeout.api.response.CheckInResponse;
import com.prireria.fannex.timeout.api.response.FanPicFanalizeResponce;
import com.prireria.fannex.timeout.api.response.FanPicsUploadInfo;
import com.prireria.fannex.timeout.api.response.IntrasonicsResponse;
import com.prireria.fannex.timeout.api.response.SeatsResponse;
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

import java.util.List;

import rx.Observable;

public interface IApiManager {

    Observable<List<Carousel>> getCarousels();

    /**
     * Location is boxed Double so it may be null when no fix is known; session id, unique id and
     * version come from the caller.
     */
    Observable<AppStart> appStart(String sessionId,
                                  String uniqueId,
                                  String version,
                                  Double latitude,
                                  Double longitude);

    /**
     * Takes email and password and emits a String; IPreferenceManager.setToken accepts a String of
     * this kind for storage.
     */
    Observable<String> getToken(String email, String password);

    /**
     * The id is a primitive int, so it can never be null, unlike the boxed Integer event id in
     * checkIn.
     */
    Observable<GameEvent> fetchCurrentEvent(int id);

    Observable<List<Payload>> getPayloads(PayloadsRequest request);

    Observable<List<Note>> getNotes();

    Observable<List<Schedule>> getSchedules();

    Observable<List<Deal>> getDeals();

    Observable<VenueMap> getMap();

    /**
     * The event id and seat are boxed Integers, so null can be passed, while the section id and
     * row are strings.
     */
    Observable<CheckInResponse> checkIn(Integer eventId,
                                        String sectionId,
                                        String row,
                                        Integer seat);

    Observable<List<Team>> getTeams();

    Observable<List<Frame>> getFanFrames();

    Observable<FanPicsUploadInfo> initUploadFanPic();

    Observable<FanPicFanalizeResponce> fanalizeFanPic(FanPicsUploadInfo uploadInfo);

    /**
     * Sends the bytes as the "file" part of a multipart form and emits the first string of the
     * server's reply.
     */
    Observable<String> uploadFanPic(byte[] image);

    Observable<List<Alert>> getAlerts();

    Observable<List<Section>> getSections();

    /**
     * The section id is a String, the same type that checkIn takes for its section.
     */
    Observable<SeatsResponse> getSeats(String sectionId);

    Observable<List<Standing>> getStandings();

    Observable<List<FiftyFifty>> getFiftyFifty();

    Observable<List<Sponsorship>> getSponsorships();

    /**
     * This statsCreate takes an eventUID as its third argument, unlike
     * IAnalyticsManager.statsCreate, which has only the feature code and event name.
     */
    Observable<Void> statsCreate(final String featureCode,
                                 final String eventName,
                                 final String eventUID);

    /**
     * Also Void-valued; location, screen and detail are sent as given with no checks in this
     * interface.
     */
    Observable<Void> sponsorSponsor(final String featureCode,
                                    final String eventName,
                                    final String eventUID,
                                    final String location,
                                    final String screen,
                                    final String detail);

    /**
     * Takes the token as a String; IPreferenceManager keeps a String of this kind through
     * saveIntrasonicsJsonToken.
     */
    Observable<IntrasonicsResponse> getIntrasonicsInfo(String intrasonicsToken);

    /**
     * Emits Void, so subscribers see only completion or an error for the sent token.
     */
    Observable<Void> sendTokenFcm(String token);

    Observable<List<LineChart>> getLineCharts();
}
