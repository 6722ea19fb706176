// Stand-in for the RxFcm push library (rx_fcm): receiver of refreshed device tokens.
package rx_fcm;

import rx.Observable;

public interface FcmRefreshTokenReceiver {

    void onTokenReceive(Observable<TokenUpdate> oTokenUpdate);
}
