/*
 * View contract that extends the base view with one callback receiving a list of alerts.
 */
package com.prireria.fannex.timeout.ui.mvp.view.alerts;

import com.prireria.fannex.timeout.entity.Alert;
import com.prireria.fannex.timeout.ui.mvp.view.base.IView;

import java.util.List;

public interface IAlertsView extends IView {

    void onAlertsReceived(List<Alert> alerts);
}
