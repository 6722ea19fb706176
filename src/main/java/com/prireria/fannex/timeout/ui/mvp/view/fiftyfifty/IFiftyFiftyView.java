package com.prireria.fannex.timeout.ui.mvp.view.fiftyfifty;

import com.prireria.fannex.timeout.entity.fiftyfifty.FiftyFifty;
import com.prireria.fannex.timeout.ui.mvp.view.base.IView;

/**
 * View for a fifty-fifty item.
 */
public interface IFiftyFiftyView extends IView {

    void onFiftyFiftyReceived(FiftyFifty fiftyFifty);

    /**
     * resToSet is passed as a String, not an Android resource id.
     */
    void setBackgroundRes(String resToSet);
}
