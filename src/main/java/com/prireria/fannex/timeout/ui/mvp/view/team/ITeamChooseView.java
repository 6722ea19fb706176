/*
 * View contract with a single callback for when the active team has been set.
 */
package com.prireria.fannex.timeout.ui.mvp.view.team;

import com.prireria.fannex.timeout.ui.mvp.view.base.IView;

public interface ITeamChooseView extends IView {

    void onActiveTeamSet();
}
