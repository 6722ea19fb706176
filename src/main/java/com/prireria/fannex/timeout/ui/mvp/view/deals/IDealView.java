/*
 * View contract for a single deal that adds nothing to the base view.
 */
package com.prireria.fannex.timeout.ui.mvp.view.deals;

import com.prireria.fannex.timeout.ui.mvp.view.base.IView;

public interface IDealView extends IView {
}
