package com.prireria.fannex.timeout.bus;

import com.prireria.fannex.timeout.entity.appstart.CheckInInfo;

import rx.Observable;

/**
 * Bus with a named channel for check-in info.
 */
public interface ISpecificBus extends IBus {
    String TAG_CHECK_IN = "TAG_CHECK_IN";

    /**
     * Message that informs about info necessary to match timeout check-in
     *
     * @return observable
     */
    Observable<CheckInInfo> sendCheckInInfo();
}
