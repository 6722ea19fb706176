/*
 * Request body holding one check-in id, readable back through its getter.
 */
package com.prireria.fannex.timeout.api.request;

public class PayloadsRequest {
    private Integer eventCheckinId;

    public PayloadsRequest(Integer eventCheckinId) {
        this.eventCheckinId = eventCheckinId;
    }

    public Integer getEventCheckinId() {
        return eventCheckinId;
    }
}
