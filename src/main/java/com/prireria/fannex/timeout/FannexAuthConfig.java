package com.prireria.fannex.timeout;

/**
 * Credentials passed to Fannex.init: the user name and password of the token request, and the
 * customer id whose teams are listed.
 */
public class FannexAuthConfig {

    private final String username;
    private final String password;
    private final String customerId;

    /**
     * All three values are stored exactly as given, with no null or empty check. The fields are
     * final, so different credentials need a new instance.
     */
    public FannexAuthConfig(String username, String password, String customerId) {
        this.username = username;
        this.password = password;
        this.customerId = customerId;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getCustomerId() {
        return customerId;
    }
}
