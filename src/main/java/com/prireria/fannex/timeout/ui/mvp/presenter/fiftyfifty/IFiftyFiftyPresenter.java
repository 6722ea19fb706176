/*
 * Contract for asking the fifty-fifty presenter to load its current item or record an analytics
 * event.
 */
package com.prireria.fannex.timeout.ui.mvp.presenter.fiftyfifty;

import com.prireria.fannex.timeout.ui.mvp.presenter.base.IPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.fiftyfifty.IFiftyFiftyView;

public interface IFiftyFiftyPresenter extends IPresenter<IFiftyFiftyView> {
    void loadFiftyFifty();
    void sendAnalytics(String place);
}
