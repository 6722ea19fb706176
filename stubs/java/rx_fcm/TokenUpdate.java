// Stand-in for the RxFcm push library (rx_fcm): a refreshed device token.
package rx_fcm;

public class TokenUpdate {

    private final String token;

    public TokenUpdate(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
