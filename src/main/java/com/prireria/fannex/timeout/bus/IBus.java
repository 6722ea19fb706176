/*
 * Contract for a tag-keyed event bus: callers post events under a string tag and receive them as
 * an Rx Observable from register.
 */
package com.prireria.fannex.timeout.bus;

import android.support.annotation.NonNull;

import rx.Observable;

public interface IBus {
    void post(@NonNull final String tag);

    void post(@NonNull final String tag, @NonNull final Object event);

    void post(@NonNull final Object event);

    <T> Observable<T> register(@NonNull final String tag);
}
