package com.prireria.fannex.timeout.ui.mvp.presenter.schedule;

import com.prireria.fannex.timeout.ui.mvp.presenter.base.IPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.schedule.IScheduleView;

/**
 * Presenter for the game schedule view.
 */
public interface ISchedulePresenter extends IPresenter<IScheduleView> {

    /**
     * Loads the game schedule and hands it to the view.
     */
    void loadSchedules();

    /**
     * Sends a stat carrying the given path. Failures go to the view's handleError.
     */
    void sendAnalytics(final String path);
}
