/*
 * Extends the analytics body with three more caller fields, while the base constructor still sets
 * its fixed values.
 */
package com.prireria.fannex.timeout.api.request;

public class SponsorRequest extends AnalyticsRequest {
    private final String pc;
    private final String aid;
    private final String evt;

    public SponsorRequest(String uuid, String sid, String fc, String fr, String ci, String pc, String aid, String evt) {
        super(uuid, sid, fc, fr, ci);
        this.pc = pc;
        this.aid = aid;
        this.evt = evt;
    }
}
