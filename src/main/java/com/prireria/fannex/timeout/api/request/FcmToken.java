/*
 * Body that registers a push token for a uuid, with the platform always set to "Android".
 */
package com.prireria.fannex.timeout.api.request;

public class FcmToken {
    private String pushToken;
    private String devicePlatform;
    private String uuid;

    public FcmToken(final String pushToken, final String uuid) {
        this.pushToken = pushToken;
        this.devicePlatform = "Android";
        this.uuid = uuid;
    }
}
