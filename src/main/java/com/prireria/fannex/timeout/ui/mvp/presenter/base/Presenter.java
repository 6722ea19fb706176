/*
 * Base presenter that ties Rx work to the view: subclasses begin a chain with start, add view
 * progress hooks through a transformer, and register the subscription with addSubscriber. One
 * CompositeSubscription holds every registered subscription; clear unsubscribes them, and
 * onDestroy also drops the composite.
 */
package com.prireria.fannex.timeout.ui.mvp.presenter.base;

import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.prireria.fannex.timeout.ui.mvp.base.PresenterBase;
import com.prireria.fannex.timeout.ui.mvp.view.base.IView;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;

public abstract class Presenter<PresenterView extends IView> extends PresenterBase<PresenterView> implements IPresenter<PresenterView> {

    /**
     * Null after onDestroy; both clear and addSubscriber check for that.
     */
    private CompositeSubscription compositeSubscription;

    public Presenter() {
        compositeSubscription = new CompositeSubscription();
    }

    @Override
    @CallSuper
    public void onDestroy() {
        clear();
        // Once the composite is dropped, later addSubscriber calls do not register their
        // subscription.
        compositeSubscription = null;
    }

    /**
     * Unsubscribes everything held but leaves the composite usable for new subscriptions.
     */
    protected final void clear() {
        if (compositeSubscription != null) {
            compositeSubscription.clear();
        }
    }

    protected final void addSubscriber(@NonNull Subscription subscription) {
        if (compositeSubscription != null) {
            compositeSubscription.add(subscription);
        }
    }

    /**
     * Passes null as the item, so the chain starts with a single null emission used only as a
     * trigger.
     */
    protected <T> Observable<T> start(@Nullable Scheduler executorScheduler) {
        return start(null, executorScheduler);
    }

    /**
     * Wraps an existing observable, adding subscribeOn only when a scheduler is given.
     */
    protected <T> Observable<T> start(@Nullable Scheduler executorScheduler, Observable<T> when) {
        return executorScheduler != null ? when.subscribeOn(executorScheduler) : when;
    }

    protected <T> Observable<T> start(@Nullable T when, @Nullable Scheduler executorScheduler) {
        Observable<T> observable = Observable.just(when);
        return executorScheduler != null ? observable.subscribeOn(executorScheduler) : observable;
    }

    /**
     * Each hook falls back to the view's progress dialog when null. getView is read when compose
     * applies the transformer, and the termination hook runs on the main thread because of
     * observeOn.
     */
    protected <T> Observable.Transformer<T, T> applyProgress(@Nullable final Action0 onSubscribe, @Nullable final Action0 onTerminate) {
        return observable -> {
            return observable.observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(onSubscribe != null ? onSubscribe : getView()::showProgressDialog)
                    .doOnTerminate(onTerminate != null ? onTerminate : getView()::hideProgressDialog);
        };
    }

    /**
     * Passing true picks showRefreshProgress and hideRefreshProgress, while false picks
     * showProgress and hideProgress, so loadAlerts(true) shows the refresh indicator.
     */
    protected <T> Observable.Transformer<T, T> applyRefreshableProgress(boolean isRefreshing) {
        return observable -> {
            return observable.observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(isRefreshing ? getView()::showRefreshProgress :
                            getView()::showProgress)
                    .doOnTerminate(isRefreshing ? getView()::hideRefreshProgress :
                            getView()::hideProgress);
        };
    }

    protected <T> Observable.Transformer<T, T> applyProgressDialog() {
        return applyProgress(null, null);
    }
}
