/*
 * Start-up request body carrying session id, uuid, app version and an optional location.
 */
package com.prireria.fannex.timeout.api.request;

import com.google.gson.annotations.SerializedName;

public class AppStartRequest {
    private String sessionId;
    private String uuid;
    private String version;

    /**
     * Boxed Doubles let callers pass null when no location is known; Gson's default settings leave
     * null fields out of the JSON.
     */
    @SerializedName("lat")
    private Double latitude;
    @SerializedName("long")
    private Double longitude;

    public AppStartRequest(final String sessionId, final String uuid, final String version, final Double latitude, final Double longitude) {
        this.sessionId = sessionId;
        this.uuid = uuid;
        this.version = version;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
