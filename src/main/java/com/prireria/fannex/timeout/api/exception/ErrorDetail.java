/*
 * Gson target for an error body: the JSON keys error and error_description fill the two fields
 * that ApiException hands out through getError.
 */
package com.prireria.fannex.timeout.api.exception;

import com.google.gson.annotations.SerializedName;

public class ErrorDetail {
    @SerializedName("error_description")
    private String description;

    public String getDescription() {
        return description;
    }

    public String getError() {
        return error;
    }

    @SerializedName("error")
    private String error;
}
