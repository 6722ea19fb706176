/*
 * Contract for push registration: registerDevice returns nothing, while refreshToken and
 * getDeviceId report their results through Observables.
 */
package com.prireria.fannex.timeout.manager;

import rx.Observable;

public interface INotificationManager {

    void registerDevice();

    Observable<Void> refreshToken();

    Observable<String> getDeviceId();
}
