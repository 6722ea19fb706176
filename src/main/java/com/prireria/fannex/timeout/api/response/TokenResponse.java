package com.prireria.fannex.timeout.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Response of the token request; only the access token is read.
 */
public class TokenResponse {
    /**
     * The JSON key is snake_case, and the annotation maps it onto this camelCase field.
     */
    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
