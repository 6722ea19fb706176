/*
 * Drives the schedule screen. loadSchedules asks the API manager for the schedule list on the IO
 * scheduler, shows and hides progress around the request and delivers the list or the error on the
 * main thread. sendAnalytics posts a stats event with a fixed code and the given path. Each
 * subscription is registered through addSubscriber.
 */
package com.prireria.fannex.timeout.ui.mvp.presenter.schedule;

import com.prireria.fannex.timeout.entity.schedule.Schedule;
import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.base.Presenter;
import com.prireria.fannex.timeout.ui.mvp.view.schedule.IScheduleView;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SchedulePresenter extends Presenter<IScheduleView> implements ISchedulePresenter {

    private final IApiManager apiManager;
    private IAnalyticsManager analyticsManager;

    public SchedulePresenter(IApiManager apiManager, IAnalyticsManager analyticsManager) {
        this.apiManager = apiManager;
        this.analyticsManager = analyticsManager;
    }

    @Override
    public void loadSchedules() {

        // getView() is dereferenced for each method reference as the chain is assembled, so the
        // view must be set before this call.
        final Observable<List<Schedule>> observable = start(Schedulers.io())
                .flatMap(aVoid -> apiManager.getSchedules())
                .compose(applyProgress(getView()::showProgress, getView()::hideProgress))
                .observeOn(AndroidSchedulers.mainThread());

        addSubscriber(observable.subscribe(getView()::onSchedulesReceived, getView()::handleError));
    }

    @Override
    public void sendAnalytics(final String path) {

        // The stats result is discarded by the empty onNext, so only an error is passed to the
        // view.
        final Observable<Void> statsObservable = start(Schedulers.io()).flatMap(aVoid -> analyticsManager.statsCreate("GDY005", path)).observeOn(AndroidSchedulers.mainThread());
        addSubscriber(statsObservable.subscribe(aVoid -> {
        }, getView()::handleError));
    }

}
