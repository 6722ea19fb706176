/*
 * Wraps Retrofit's RxJava call adapter factory and handles only Observable return types. get hands
 * adapter creation to the wrapped factory. The inner adapter then decorates each Observable so
 * that an HttpException is replaced by an ApiException built from its response. Any other error
 * passes through unchanged.
 */
package com.prireria.fannex.timeout.api.adapter;

import com.prireria.fannex.timeout.api.exception.ApiException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Retrofit;

import rx.Observable;

/**
 * Adapts calls to Observable through Retrofit's own RxJava factory, which emits the body (null once
 * for Void) on a 2xx response; any other response reaches subscribers as an ApiException built from
 * it.
 */
public final class RxJavaCallAdapterFactory extends CallAdapter.Factory {

    private final retrofit2.adapter.rxjava.RxJavaCallAdapterFactory original;

    private RxJavaCallAdapterFactory() {
        original = retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create();
    }

    public static RxJavaCallAdapterFactory create() {
        return new RxJavaCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the type, so Single,
        // Completable or plain Call return types go on to the other registered factories.
        if (getRawType(returnType) != Observable.class) {
            return null;
        }
        return new ApiExceptionCallAdapter<>(original.get(returnType, annotations, retrofit));
    }

    private static final class ApiExceptionCallAdapter<R> implements CallAdapter<R, Observable<?>> {

        private final CallAdapter<R, ?> wrapped;

        ApiExceptionCallAdapter(CallAdapter<R, ?> wrapped) {
            this.wrapped = wrapped;
        }

        @Override
        public Type responseType() {
            return wrapped.responseType();
        }

        @Override
        public Observable<?> adapt(Call<R> call) {
            // The cast holds because get wraps only adapters for Observable return types. Only an
            // HttpException is swapped for an ApiException; network and parsing errors are
            // re-emitted as they are.
            return ((Observable<?>) wrapped.adapt(call)).onErrorResumeNext(throwable -> {
                if (throwable instanceof HttpException) {
                    return Observable.error(new ApiException(((HttpException) throwable).response()));
                }
                return Observable.error(throwable);
            });
        }
    }
}
