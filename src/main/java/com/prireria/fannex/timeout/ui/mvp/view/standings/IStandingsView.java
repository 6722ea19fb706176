/*
 * View contract through which a presenter hands a list of Standing entities to the screen for
 * display.
 */
package com.prireria.fannex.timeout.ui.mvp.view.standings;

import com.prireria.fannex.timeout.entity.standings.Standing;
import com.prireria.fannex.timeout.ui.mvp.view.base.IView;

import java.util.List;

public interface IStandingsView extends IView {

    void onStandingsReceived(List<Standing> standingList);
}
