// Stand-in for the RxFcm push library (rx_fcm): receiver of data messages.
package rx_fcm;

import rx.Observable;

public interface FcmReceiverData {

    Observable<Message> onNotification(Observable<Message> oMessage);
}
