/*
 * Forwards each refreshed FCM token to the backend through the API manager's sendTokenFcm on the
 * IO scheduler. Results are ignored and errors are only printed.
 */
package com.prireria.fannex.timeout.notification;

import com.prireria.fannex.timeout.Fannex;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import rx_fcm.FcmRefreshTokenReceiver;
import rx_fcm.TokenUpdate;

public class RefreshTokenReceiver implements FcmRefreshTokenReceiver {

	/**
	 Invoked when new Token was received
	 @param observable new push update
	 */
	@Override
	public void onTokenReceive(Observable<TokenUpdate> observable) {
		// flatMap starts one send per token update. The switch to the main thread affects only the
		// empty success handler.
		observable
				.observeOn(Schedulers.io())
				.flatMap(update ->
				Fannex.getFannex()
				      .getAppComponent()
				      .provideApiManager()
				      .sendTokenFcm(update.getToken()))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(message -> {
				}, Throwable::printStackTrace)
		;
	}
}
