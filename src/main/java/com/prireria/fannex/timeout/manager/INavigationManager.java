package com.prireria.fannex.timeout.manager;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.prireria.fannex.timeout.entity.Alert;
import com.prireria.fannex.timeout.entity.Deal;
import com.prireria.fannex.timeout.entity.Note;
import com.prireria.fannex.timeout.entity.appstart.CheckInInfo;
import com.prireria.fannex.timeout.ui.activity.root.Route;

/**
 * Navigation goes through the activity supplied by setOnActivityProvider, so that provider should
 * be set before screens are started.
 */
public interface INavigationManager {

    void openFragment(Fragment screen);

    void navigateBack(Activity currentActivity);

    void startDashboardScreen();

    void startNoteListScreen();

    /**
     * Target fragment and hero view are optional; null means a plain transition with no shared
     * element.
     */
    void startNoteScreen(Note note, @Nullable Fragment target, @Nullable ImageView heroView);

    void startDealListScreen();

    void startDealScreen(Deal deal, @Nullable Fragment target, @Nullable ImageView heroView);

    void startScheduleScreen();

    /**
     * Check-in info is required, while the title may be null.
     */
    void startGameListScreen(String eventId, @Nullable final String title, @NonNull final CheckInInfo checkInInfo);

    void startAlertListScreen();

    void startAlertScreen(Alert alert, @Nullable Fragment fragment, @Nullable ImageView heroImage);

    /**
     * Two overloads: this one for the event only, the other adds a fan id.
     */
    void startCheckInScreen(Integer eventId);

    void routeTo(@NonNull Route route);

    void startCheckInScreen(Integer eventId, String fanId);

    void startTeamScreen();

    void startFanPicsScreen();

    void startMapScreen();

    void startFiftyFiftyScreen();

    /**
     * Cookie is passed along with the page; toolbar and zoom switch those features of the web
     * view.
     */
    void startWebViewScreen(final String cookie, @Nullable final String title, final String url, boolean toolbar, boolean zoom);

    void startCustomTabsScreen(final String cookie, @Nullable String url, String title);

    void startStandingsScreen();

    void startLineChartsScreen();

    void setOnActivityProvider(OnActivityProvider requiredActivity);

    /**
     * Supplies the activity at call time, so the manager keeps no fixed activity.
     */
    public interface OnActivityProvider {

        Activity provide();
    }
}
