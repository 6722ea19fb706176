/*
 * View contract through which a presenter hands a loaded VenueMap to the screen.
 */
package com.prireria.fannex.timeout.ui.mvp.view.map;

import com.prireria.fannex.timeout.entity.map.VenueMap;
import com.prireria.fannex.timeout.ui.mvp.view.base.IView;

public interface IMapView extends IView {

    void onMapReceived(VenueMap map);
}
