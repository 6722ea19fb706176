// Stand-in for the RxFcm push library (rx_fcm): a received data message.
package rx_fcm;

import android.os.Bundle;

public class Message {

    private final Bundle payload;

    public Message(Bundle payload) {
        this.payload = payload;
    }

    public Bundle payload() {
        return payload;
    }
}
