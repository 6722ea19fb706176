/*
 * Declares HTTP endpoints for Retrofit, which generates the implementation; each method returns an
 * RxJava Observable that makes the call when subscribed. All but two paths sit under
 * api/v3/{clientId}, with the client id substituted as a path segment. Team lookup uses a customer
 * id under clients, and the token call posts a form to a bare path. Objects marked @Body are
 * serialized as the request body, and a Void result means only success or failure matters.
 */
package com.prireria.fannex.timeout.api;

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

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface Api {

    /**
     * The caller learns only whether the analytics post succeeded, and nothing is read from the
     * response.
     */
    @POST("api/v3/{clientId}/stats/create")
    Observable<Void> statsCreate(@Path("clientId") String clientId, @Body AnalyticsRequest body);

    @POST("api/v3/{clientId}/stats/sponsor")
    Observable<Void> statsSponsor(@Path("clientId") String clientId, @Body SponsorRequest body);

    @GET("api/v3/{clientId}/carousel")
    Observable<List<Carousel>> getCarousels(@Path("clientId") String clientId);

    @GET("api/v3/{clientId}/alerts")
    Observable<List<Alert>> getAlerts(@Path("clientId") String clientId);

    /**
     * The int event id is written into the path as decimal text, so 42 gives
     * api/v3/{clientId}/events/42.
     */
    @GET("api/v3/{clientId}/events/{id}")
    Observable<GameEvent> fetchCurrentEvent(@Path("clientId") String clientId, @Path("id") int clientEventId);

    @GET("api/v3/{clientId}/deals")
    Observable<List<Deal>> getDeals(@Path("clientId") String clientId);

    /**
     * This path takes a customer id under clients rather than a client id, so callers pass a
     * different identifier here.
     */
    @GET("api/v3/clients/{customerId}")
    Observable<List<Team>> getTeams(@Path("customerId") String customerId);

    @GET("api/v3/{clientId}/mobile/getVenueMap")
    Observable<VenueMap> getMap(@Path("clientId") String clientId);

    @GET("api/v3/{clientId}/fanpics/frames")
    Observable<List<Frame>> getFanFrames(@Path("clientId") String clientId);

    @POST("api/v3/{clientId}/checkin")
    Observable<CheckInResponse> checkIn(@Path("clientId") String clientId, @Body CheckInRequest checkInRequest);

    @GET("api/v3/{clientId}/checkin/sections")
    Observable<List<Section>> getSections(@Path("clientId") String clientId);

    /**
     * The section id is a String path value that Retrofit URL-encodes by default, so an id
     * containing spaces or slashes stays a single segment.
     */
    @GET("api/v3/{clientId}/checkin/seats/{sectionId}")
    Observable<SeatsResponse> getSeats(@Path("clientId") String clientId, @Path("sectionId") String sectionId);


    @POST("api/v3/{clientId}/fanpics/init")
    Observable<FanPicsUploadInfo> initUploadFanPic(@Path("clientId") String clientId);

    /**
     * This method and uploadFanPic post the same RequestBody type to the same postFanPic path, so
     * either one produces the same request and returns a list of strings.
     */
    @POST("api/v3/{clientId}/mobile/postFanPic")
    Observable<List<String>> uploadBitmapToS3(@Path("clientId") String clientId, @Body RequestBody requestBody);

    @POST("api/v3/{clientId}/mobile/postFanPic")
    Observable<List<String>> uploadFanPic(@Path("clientId") String clientId, @Body RequestBody requestBody);

    /**
     * The fan picture id goes into the path as an int, and no request body is sent.
     */
    @POST("api/v3/{clientId}/fanpics/{id}/finalize")
    Observable<FanPicFanalizeResponce> fanalizeFanPic(@Path("clientId") String clientId, @Path("id") int fanPicId);

    @GET("api/v3/{clientId}/gamenotes")
    Observable<List<Note>> getNotes(@Path("clientId") String clientId);

    @GET("api/v3/{clientId}/standings")
    Observable<List<Standing>> getStandings(@Path("clientId") String clientId);

    @GET("api/v3/{clientId}/schedule")
    Observable<List<Schedule>> getSchedules(@Path("clientId") String clientId);

    @GET("api/v3/{clientId}/fiftyfifty")
    Observable<List<FiftyFifty>> getFiftyFifty(@Path("clientId") String clientId);

    @GET("api/v3/{clientId}/positions")
    Observable<List<LineChart>> getLineCharts(@Path("clientId") String clientId);

    /**
     * This is the only form-encoded call: the three values go out as grant_type, username and
     * password fields in the POST body, and with no client id the path resolves straight against
     * the base URL.
     */
    @POST("token")
    @FormUrlEncoded
    Observable<TokenResponse> getToken(@Field("grant_type") String grant_type, @Field("username") String username, @Field("password") String password);

    @POST("api/v3/{clientId}/mobile/getpayloads")
    Observable<List<Payload>> getPayloads(@Path("clientId") String clientId, @Body PayloadsRequest payloadsRequest);

    /**
     * The FcmToken body is the only data sent, and the Void result carries no payload.
     */
    @POST("api/v3/{clientId}/push/register")
    Observable<Void> sendTokenFcm(@Path("clientId") String clientId, @Body FcmToken fcmToken);

    @GET("api/v3/{clientId}/sponsorships")
    Observable<List<Sponsorship>> getSponsorships(@Path("clientId") String clientId);

    /**
     * Posts an AppStartRequest and returns the AppStart type that Fannex reads its mini list from.
     */
    @POST("api/v3/{clientId}/mobile/appStart")
    Observable<AppStart> appStart(@Path("clientId") String clientId, @Body AppStartRequest appStart);

    /**
     * The Intrasonics token is a String path segment and is URL-encoded like the other path
     * values.
     */
    @GET("api/v3/{clientId}/intrasonics/token/{id}")
    Observable<IntrasonicsResponse> getIntrasonicsInfo(@Path("clientId") String clientId, @Path("id") String intrasonicsToken);
}
