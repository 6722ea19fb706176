/*
 * Contract for device and session values. They match the appStart parameters in IApiManager, and
 * the latitude and longitude are boxed Doubles that may be null before a location is received.
 */
package com.prireria.fannex.timeout.manager;

public interface IApplicationStateManager {

    String getUniqueId();
    String getVersion();
    String getSessionId();
    Double getLatitude();
    Double getLongitude();
    void update();
    boolean isLocationReceived();
    void locationSupport(boolean flag);
    boolean isLocationSupported();
}
