/*
 * Contract a deals list view uses to load deals, with or without forcing a request, and to report
 * analytics.
 */
package com.prireria.fannex.timeout.ui.mvp.presenter.deals.list;

import com.prireria.fannex.timeout.ui.mvp.presenter.base.IPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.deals.IDealsView;

public interface IDealsPresenter extends IPresenter<IDealsView>{

    void loadDeals(boolean forceRequest);

    void sendAnalytics(String dealsItem);
}
