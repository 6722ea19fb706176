/*
 * Declares what the dashboard view asks of its presenter: loading carousel and app-start content,
 * running a countdown timer, sending analytics, refreshing app info, fetching the current game,
 * and reading preference and multi-team settings.
 */
package com.prireria.fannex.timeout.ui.mvp.presenter.dashboard;

import com.prireria.fannex.timeout.entity.Timer;
import com.prireria.fannex.timeout.manager.IPreferenceManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.base.IPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.dashboard.IDashboardView;

public interface IDashboardPresenter extends IPresenter<IDashboardView> {
    void loadCarousel();

    void loadAppStart();

    void initTimer(Timer time);

    boolean isMultiTeamSupport();

    void sendSponsorAnalytics(String sourceName, String sponsorId);

    void reloadAppInfo();

    IPreferenceManager getPreferenceManager();

    void fetchCurrentEvent(int id);

    void sendAnalytics(String loadingScreen);

}
