/*
 * View contract for a single alert that adds nothing to the base view.
 */
package com.prireria.fannex.timeout.ui.mvp.view.alerts;

import com.prireria.fannex.timeout.ui.mvp.view.base.IView;

public interface IAlertView extends IView {
}
