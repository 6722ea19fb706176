/*
 * View contract that extends the base view with one callback receiving a list of deals.
 */
package com.prireria.fannex.timeout.ui.mvp.view.deals;

import com.prireria.fannex.timeout.entity.Deal;
import com.prireria.fannex.timeout.ui.mvp.view.base.IView;

import java.util.List;

public interface IDealsView extends IView {

    void onDealsReceived(List<Deal> deals);
}
