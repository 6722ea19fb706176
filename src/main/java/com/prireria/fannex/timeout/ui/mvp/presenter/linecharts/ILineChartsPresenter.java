package com.prireria.fannex.timeout.ui.mvp.presenter.linecharts;

import com.prireria.fannex.timeout.ui.mvp.presenter.base.IPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.linecharts.ILineChartsView;

/**
 * Presenter for the line charts view.
 */
public interface ILineChartsPresenter extends IPresenter<ILineChartsView> {

    /**
     * Loads the line charts and hands them to the view.
     */
    void loadLineCharts();

    /**
     * Sends a stat carrying the given path. Failures go to the view's handleError.
     */
    void sendAnalytics(final String path);
}
