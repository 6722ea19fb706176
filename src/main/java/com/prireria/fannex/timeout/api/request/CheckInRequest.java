/*
 * Check-in request body naming an event, a seat position by section, row and seat, and the device
 * uuid; the boxed numbers allow null.
 */
package com.prireria.fannex.timeout.api.request;

public class CheckInRequest {
    private Integer eventId;
    private String section;
    private String row;
    private Integer seat;
    private String uuid;

    public CheckInRequest(Integer eventId, String section, String row, Integer seat, String uuid) {
        this.eventId = eventId;
        this.section = section;
        this.row = row;
        this.seat = seat;
        this.uuid = uuid;
    }
}
