/*
 * Presenter for a single alert whose only job is posting an analytics event with code FNX002 and
 * the given message on the io scheduler. It ignores success and passes errors to the view.
 */
package com.prireria.fannex.timeout.ui.mvp.presenter.alerts.view;

import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.base.Presenter;
import com.prireria.fannex.timeout.ui.mvp.view.alerts.IAlertView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AlertPresenter extends Presenter<IAlertView> implements IAlertPresenter {

    private final IAnalyticsManager analyticsManager;

    public AlertPresenter(IAnalyticsManager analyticsManager) {
        this.analyticsManager = analyticsManager;
    }

    @Override
    public void sendAnalytics(String message) {
        IAlertView view = getView();
        addSubscriber(start(Schedulers.io())
                .flatMap(o -> analyticsManager.statsCreate("FNX002", message))
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(o -> {
                }, view::handleError));
    }
}
