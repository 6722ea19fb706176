package com.prireria.fannex.timeout.bus.impl;

import android.support.annotation.NonNull;

import com.prireria.fannex.timeout.bus.IBus;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * Keeps one PublishSubject per tag in a concurrent map. Only register creates a subject, and every
 * post only looks one up, so a tag must be registered before anything is posted to it.
 */
public class Bus implements IBus {
    private final ConcurrentMap<String, Subject<Object, Object>> map = new ConcurrentHashMap<>();

    public void post(@NonNull final String tag) {
        map.get(tag).onNext(null);
    }

    public void post(@NonNull final String tag, @NonNull final Object event) {
        map.get(tag).onNext(event);
    }

    /**
     * The key is the event's simple class name, so a CheckInInfo event goes to the tag
     * "CheckInInfo".
     */
    public void post(@NonNull final Object event) {
        map.get(event.getClass().getSimpleName()).onNext(event);
    }

    public <T> Observable<T> register(@NonNull final String tag) {
        Subject subject = map.get(tag);
        // putIfAbsent keeps the first subject when two threads register the tag at once.
        if (subject == null) {
            map.putIfAbsent(tag, PublishSubject.create());
            subject = map.get(tag);
        }
        // The raw subject is returned as Observable<T> without a type check, and a PublishSubject
        // delivers only events posted after subscription.
        return subject;
    }
}
