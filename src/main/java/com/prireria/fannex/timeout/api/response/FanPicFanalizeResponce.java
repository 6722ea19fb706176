/*
 * Holds a single success flag; a missing JSON value leaves the primitive at false.
 */
package com.prireria.fannex.timeout.api.response;

import com.google.gson.annotations.Expose;

public class FanPicFanalizeResponce {
    @Expose
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
