/*
 * Keeps the session id, unique id and last known location that the cache manager sends with
 * app-start requests. The ids are built lazily on first read and kept until update clears them.
 * update also clears the coordinates and, when location support is on, asks for the fine-location
 * permission and reads the network provider's last known location.
 */
package com.prireria.fannex.timeout.manager.impl;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.prireria.fannex.timeout.manager.IApplicationStateManager;
import com.prireria.fannex.timeout.manager.IPreferenceManager;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.Date;
import java.util.Locale;

public class ApplicationStateManager implements IApplicationStateManager {

    private final IPreferenceManager preferenceManager;

    private final LocationManager locationManager;

    private Context context;

    private String sessionId;

    private String uniqueId;

    private Double longitude;

    private Double latitude;

    private boolean isLocationSupported;

    public ApplicationStateManager(Context context, IPreferenceManager preferenceManager) {
        this.preferenceManager = preferenceManager;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.context = context;
    }

    @Override
    public void update() {
        sessionId = null;
        uniqueId = null;
        latitude = null;
        longitude = null;
        fetchLocation();
    }

    @Override
    public String getSessionId() {
        // The session id is the unique id plus an underscore and the current time in milliseconds,
        // e.g. id abc at time 12345 gives abc_12345. It stays fixed until update.
        if (sessionId == null) {
            Date date = new Date();
            final String time = String.format(Locale.ENGLISH, "_%d", date.getTime());
            sessionId = getUniqueId() + time;
        }
        return sessionId;
    }

    @Override
    public String getUniqueId() {
        if (uniqueId == null) {
            uniqueId = preferenceManager.getUniqueId();
        }
        return uniqueId;
    }

    @Override
    public Double getLongitude() {
        return longitude;
    }

    @Override
    public Double getLatitude() {
        return latitude;
    }

    @Override
    public boolean isLocationReceived() {
        return longitude != null && latitude != null;
    }

    @Override
    public void locationSupport(boolean isLocationSupported) {
        this.isLocationSupported = isLocationSupported;
        if (!isLocationSupported) {
            longitude = null;
            latitude = null;
        }
    }

    @Override
    public boolean isLocationSupported() {
        return isLocationSupported;
    }

    private void fetchLocation() {
        // The coordinates are set asynchronously when the permission result arrives, so a caller
        // reading them right after update may still see null. A denied permission or a missing
        // last known location leaves them null.
        if (isLocationSupported()) {
            RxPermissions.getInstance(context)
                    .request(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(granted -> {
                        if (granted) {
                            Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                            if (location != null) {
                                longitude = location.getLongitude();
                                latitude = location.getLatitude();
                            }
                        }
                    }, Throwable::printStackTrace);
        }
    }

    @Override
    public String getVersion() {
        return "2.1.0";
    }
}
