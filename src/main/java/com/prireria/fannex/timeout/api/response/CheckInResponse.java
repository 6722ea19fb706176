/*
 * Immutable result of a check-in: ids for the check-in and the event, a checked-in flag, and a
 * response code and message, all read through getters.
 */
package com.prireria.fannex.timeout.api.response;

public class CheckInResponse {
    private Integer eventCheckinID;
    private String eventUID;
    private String eventID;
    private Boolean isCheckedIn;
    private Integer responseCode;
    private String responseMessage;

    public CheckInResponse(Integer eventCheckinID, String eventUID, String eventID, Boolean isCheckedIn, Integer responseCode, String responseMessage) {
        this.eventCheckinID = eventCheckinID;
        this.eventUID = eventUID;
        this.eventID = eventID;
        this.isCheckedIn = isCheckedIn;
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
    }

    public Integer getEventCheckinID() {
        return eventCheckinID;
    }

    public String getEventUID() {
        return eventUID;
    }

    public String getEventID() {
        return eventID;
    }

    /**
     * Returns the boxed flag, which is null when no value was set; unboxing it straight into a
     * boolean would then throw.
     */
    public Boolean getCheckedIn() {
        return isCheckedIn;
    }

    public Integer getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
