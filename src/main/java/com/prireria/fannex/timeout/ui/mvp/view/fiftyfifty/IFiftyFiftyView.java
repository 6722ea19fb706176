package com.prireria.fannex.timeout.ui.mvp.view.fiftyfifty;

import com.prireria.fannex.timeout.entity.fiftyfifty.FiftyFifty;
import com.prireria.fannex.timeout.ui.mvp.view.base.IView;

/**
 * View for a fifty-fifty item.
 */
public interface IFiftyFiftyView extends IView {

    void onFiftyFiftyReceived(FiftyFifty fiftyFifty);

    /**
     * Loads the image at backgroundUrl (the masthead) as the background.
     */
    void setBackgroundUrl(String backgroundUrl);
}
