/*
 * Contract for moving between app screens. It has one start method per screen, plus openFragment
 * for any fragment, navigateBack for a given Activity and routeTo for a Route value.
 * setOnActivityProvider installs a callback whose provide method returns an Activity on request.
 */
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

public interface INavigationManager {

    void openFragment(Fragment screen);

    void navigateBack(Activity currentActivity);

    void startDashboardScreen();

    void startNoteListScreen();

    /**
     * Both the target fragment and the hero image view may be null, per their annotations.
     */
    void startNoteScreen(Note note, @Nullable Fragment target, @Nullable ImageView heroView);

    void startDealListScreen();

    void startDealScreen(Deal deal, @Nullable Fragment target, @Nullable ImageView heroView);

    void startScheduleScreen();

    /**
     * The check-in info must be non-null, while the header title may be null.
     */
    void startGameListScreen(String sectionUrl, @Nullable final String headerTitle, @NonNull final CheckInInfo checkInInfo);

    void startAlertListScreen();

    void startAlertScreen(Alert alert, @Nullable Fragment fragment, @Nullable ImageView heroImage);

    /**
     * Two overloads: this one for the event only, the other adds a section URL.
     */
    void startCheckInScreen(Integer eventId);

    void routeTo(@NonNull Route route);

    void startCheckInScreen(Integer eventId, String sectionUrl);

    void startTeamScreen();

    void startFanPicsScreen();

    void startMapScreen();

    void startFiftyFiftyScreen();

    /**
     * The analytics code is sent as a stat and names the page's feature; showAdBanner and
     * showControls are passed on to the web view.
     */
    void startWebViewScreen(final String url, @Nullable final String headerTitle, final String analyticsCode, boolean showAdBanner, boolean showControls);

    /**
     * Takes the same url, title and analytics code as startWebViewScreen, but without the
     * ad-banner and controls flags.
     */
    void startCustomTabsScreen(final String url, @Nullable String headerTitle, String analyticsCode);

    void startStandingsScreen();

    void startLineChartsScreen();

    void setOnActivityProvider(OnActivityProvider onActivityProvider);

    /**
     * A single-method interface, so a lambda or method reference can supply the Activity.
     */
    public interface OnActivityProvider {

        Activity provide();
    }
}
