// Stand-in for the RxFcm push library (rx_fcm) and the push service behind it: there is no push service here,
// so onMessageReceived and onTokenRefreshed are the calls the service would make.
package rx_fcm.internal;

import android.app.Application;
import android.os.Bundle;

import java.util.UUID;

import rx.Observable;

import rx_fcm.FcmReceiverData;
import rx_fcm.FcmReceiverUIBackground;
import rx_fcm.FcmRefreshTokenReceiver;
import rx_fcm.Message;
import rx_fcm.TokenUpdate;

public enum RxFcm {
    Notifications;

    private Class<? extends FcmReceiverData> receiverDataClass;
    private Class<? extends FcmReceiverUIBackground> receiverUIBackgroundClass;
    private Class<? extends FcmRefreshTokenReceiver> refreshTokenReceiverClass;
    // The device token: made once here, replaced by onTokenRefreshed.
    private String token = UUID.randomUUID().toString();

    public <T extends FcmReceiverData, U extends FcmReceiverUIBackground> void init(Application application,
            Class<T> receiverDataClass, Class<U> receiverUIBackgroundClass) {
        this.receiverDataClass = receiverDataClass;
        this.receiverUIBackgroundClass = receiverUIBackgroundClass;
    }

    public <T extends FcmRefreshTokenReceiver> void onRefreshToken(Class<T> refreshTokenReceiverClass) {
        this.refreshTokenReceiverClass = refreshTokenReceiverClass;
    }

    public Observable<String> currentToken() {
        return Observable.fromCallable(() -> token);
    }

    /**
     * Hands a received data message to new instances of the receivers registered by init; before init it is dropped.
     */
    public void onMessageReceived(Bundle data) {
        if (receiverDataClass == null) {
            return;
        }
        Observable<Message> oMessage = newInstance(receiverDataClass).onNotification(Observable.just(new Message(data)));
        newInstance(receiverUIBackgroundClass).onNotification(oMessage);
    }

    /**
     * Makes the token current and hands it to a new instance of the receiver registered by onRefreshToken, if any.
     */
    public void onTokenRefreshed(String token) {
        this.token = token;
        if (refreshTokenReceiverClass == null) {
            return;
        }
        newInstance(refreshTokenReceiverClass).onTokenReceive(Observable.just(new TokenUpdate(token)));
    }

    private static <T> T newInstance(Class<T> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
