package com.prireria.fannex.timeout.ui.mvp.presenter.map;

import com.prireria.fannex.timeout.ui.mvp.presenter.base.IPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.map.IMapView;

/**
 * Presenter for the venue map view.
 */
public interface IMapPresenter extends IPresenter<IMapView> {

    /**
     * Loads the venue map and hands it to the view.
     */
    void loadMap();

    /**
     * Sends a stat carrying the given path. Failures go to the view's handleError.
     */
    void sendAnalytics(final String path);
}
