package com.prireria.fannex.timeout.notification;

import com.prireria.fannex.timeout.Fannex;

import rx.Observable;

import rx_fcm.FcmReceiverData;
import rx_fcm.Message;

public class AppFcmReceiverData implements FcmReceiverData {

	/**
	 Invoked when data is received
	 @param observable the data
	 @return the modified data
	 */
	@Override
	public Observable<Message> onNotification(Observable<Message> observable) {
		// Builds the local notification as a side effect and passes each message through
		// unchanged, so later stages still receive it.
		return observable.doOnNext(message ->
			Notification.create(Fannex.getFannex()
			                           .getAppComponent()
			                           .provideContext(), message)
		);
	}
}
