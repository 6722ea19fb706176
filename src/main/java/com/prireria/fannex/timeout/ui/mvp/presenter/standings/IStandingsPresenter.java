/*
 * Declares what a standings presenter must do: load the standings and send an analytics event.
 */
package com.prireria.fannex.timeout.ui.mvp.presenter.standings;

import com.prireria.fannex.timeout.ui.mvp.presenter.base.IPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.standings.IStandingsView;

public interface IStandingsPresenter extends IPresenter<IStandingsView> {

    void loadStandings();

    void sendAnalytics(final String path);
}
