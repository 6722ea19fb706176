package com.prireria.fannex.timeout.bus.impl;

import com.prireria.fannex.timeout.bus.ISpecificBus;
import com.prireria.fannex.timeout.entity.appstart.CheckInInfo;

import rx.Observable;

/**
 * Gives the check-in tag a typed Observable; events reach it only through post(TAG_CHECK_IN,
 * info), not post(info), whose key is the class name.
 */
public class SpecificBus extends Bus implements ISpecificBus {
    public Observable<CheckInInfo> sendCheckInInfo() {
        return register(TAG_CHECK_IN);
    }
}
