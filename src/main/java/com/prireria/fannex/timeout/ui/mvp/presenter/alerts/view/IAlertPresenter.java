/*
 * Contract for the single-alert presenter; it extends the base mvp IPresenter directly rather than
 * the presenter.base one.
 */
package com.prireria.fannex.timeout.ui.mvp.presenter.alerts.view;

import com.prireria.fannex.timeout.ui.mvp.base.IPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.alerts.IAlertView;

public interface IAlertPresenter extends IPresenter<IAlertView> {

    void sendAnalytics(String message);
}
