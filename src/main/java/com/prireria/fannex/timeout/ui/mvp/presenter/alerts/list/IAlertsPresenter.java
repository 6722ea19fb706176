/*
 * Contract for the alert-list presenter: load alerts, forcing a reload when force is true, and
 * send analytics messages.
 */
package com.prireria.fannex.timeout.ui.mvp.presenter.alerts.list;

import com.prireria.fannex.timeout.ui.mvp.presenter.base.IPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.alerts.IAlertsView;

public interface IAlertsPresenter extends IPresenter<IAlertsView> {
    void loadAlerts(boolean force);

    void sendAnalytics(String message);
}
