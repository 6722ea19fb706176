/*
 * Immutable pair of a numeric id and a token URL string, exposed through getters.
 */
package com.prireria.fannex.timeout.api.response;

public class IntrasonicsResponse {
    private Long id;
    private String tokenUrl;

    public IntrasonicsResponse(Long id, String tokenUrl) {
        this.id = id;
        this.tokenUrl = tokenUrl;
    }

    public Long getId() {
        return id;
    }

    public String getTokenUrl() {
        return tokenUrl;
    }
}
