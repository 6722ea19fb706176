// Stand-in for the RxFcm push library (rx_fcm): receiver of messages while the app is in the background.
package rx_fcm;

import rx.Observable;

public interface FcmReceiverUIBackground {

    void onNotification(Observable<Message> oMessage);
}
