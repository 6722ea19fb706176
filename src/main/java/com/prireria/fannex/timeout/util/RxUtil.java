package com.prireria.fannex.timeout.util;

import android.support.annotation.Nullable;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

/**
 * RxJava 1 helpers: a transformer that adds subscribe and terminate hooks, a wrapper that turns a
 * throwing function into a Func1, and a factory for a null-seeded subject.
 */
public class RxUtil {
    /**
     * onTerminate runs on completion or error but not when the subscriber unsubscribes early.
     */
    public static <T> Observable.Transformer<T, T> applyBeforeAndAfter(Action0 onSubscribe, final Action0 onTerminate) {
        return observable -> observable
                .doOnSubscribe(onSubscribe)
                .doOnTerminate(onTerminate);
    }

    public static <I, O> Func1<I, O> safe(final RxFunction<I, O> action) {
        return i -> {
            try {
                return action.call(i);
            } catch (Exception exception) {
                // Checked exceptions are wrapped so the error reaches the subscriber's onError.
                throw new RuntimeException(exception);
            }
        };
    }

    public static <T> Subject<T, T> createSubject() {
        // Seeded with null, so every subscriber receives null first until a real value is emitted.
        return BehaviorSubject.create((T) null);
    }

    public interface RxFunction<I, O> {
        @Nullable
        O call(@Nullable I i) throws Exception;
    }

}
