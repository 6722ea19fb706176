/*
 * Wraps RxFcm for push messaging: registerDevice initializes it with the data and background-UI
 * receivers, refreshToken registers the token-refresh receiver, and getDeviceId exposes the
 * current token.
 */
package com.prireria.fannex.timeout.manager.impl;

import android.app.Application;

import com.prireria.fannex.timeout.manager.INotificationManager;
import com.prireria.fannex.timeout.notification.AppFcmReceiverData;
import com.prireria.fannex.timeout.notification.AppFcmReceiverUIBackground;
import com.prireria.fannex.timeout.notification.RefreshTokenReceiver;

import rx.Observable;

import rx_fcm.internal.RxFcm;

/**
 * Notification Manager for handling the configuration and management of notifications.
 */
public class NotificationManager implements INotificationManager {

    private final Application application;

    public NotificationManager(Application application) {
        this.application = application;
    }

    @Override
    public void registerDevice() {
        RxFcm.Notifications.init(application, AppFcmReceiverData.class, AppFcmReceiverUIBackground.class);
    }

    @Override
    public Observable<Void> refreshToken() {
        // Each subscription registers RefreshTokenReceiver as a side effect and then emits a
        // single null; the flatMap only swaps that null for another, so callers get one completion
        // signal.
        return Observable.just(null)
                .doOnNext(void_ -> RxFcm.Notifications.onRefreshToken(RefreshTokenReceiver.class))
                .flatMap(result2 -> {
                    return Observable.just(null);
                });
    }

    @Override
    public Observable<String> getDeviceId() {
        return RxFcm.Notifications.currentToken();
    }
}
