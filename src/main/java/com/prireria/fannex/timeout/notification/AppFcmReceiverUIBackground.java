package com.prireria.fannex.timeout.notification;

import rx.Observable;

import rx_fcm.FcmReceiverUIBackground;
import rx_fcm.Message;

public class AppFcmReceiverUIBackground implements FcmReceiverUIBackground {

	/**
	 Invoked when a new notification is received
	 @param notification to pass
	 */
	@Override
	public void onNotification(Observable<Message> notification) {
		// Subscribing is what drives the chain; without it no notification is built. A push that
		// fails to build is dropped.
		notification.subscribe(message -> {
		}, Throwable::printStackTrace);
	}
}
