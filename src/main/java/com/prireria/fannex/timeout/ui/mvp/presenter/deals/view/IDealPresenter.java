/*
 * Contract for the single-deal presenter, which reports an analytics event for a deal id.
 */
package com.prireria.fannex.timeout.ui.mvp.presenter.deals.view;

import com.prireria.fannex.timeout.ui.mvp.presenter.base.IPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.deals.IDealView;

public interface IDealPresenter extends IPresenter<IDealView> {

    void sendAnalytics(String dealsId);
}
