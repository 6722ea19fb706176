/*
 * Request body whose constructor takes five caller values and fills three fixed ones: a literal
 * version string, the platform name and the device's OS version.
 */
package com.prireria.fannex.timeout.api.request;

import android.os.Build;

public class AnalyticsRequest {
    private String fc;
    private String di;
    private String av;
    private String dv;
    private String sid;
    private String uuid;
    private String fr;
    private String ci;

    public AnalyticsRequest(String uuid, String sid, String fc, String fr, String ci) {
        this.uuid = uuid;
        this.sid = sid;
        this.fc = fc;
        this.fr = fr;
        this.av = "2.1.0";
        this.di = "Android";
        this.dv = getAndroidVersion();
        this.ci = ci;
    }

    /**
     * Joins the API level and the release name, so API 28 with release "9" gives "28 (9)".
     */
    private String getAndroidVersion() {
        String release = Build.VERSION.RELEASE;
        int sdkVersion = Build.VERSION.SDK_INT;
        return sdkVersion + " (" + release + ")";
    }
}
