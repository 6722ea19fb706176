/*
 * Switches the screens shown in the activity's R.id.container by turning screen requests and Route
 * objects into fragment transactions, Custom Tabs launches and fire-and-forget analytics events.
 * Each start method uses one of a few private helpers: replace and add push a back-stack entry
 * with slide animations, openAsRoot clears the stack, and openSharedCompat chooses between a
 * shared-element add and a plain add. routeTo sends a Route to the matching start method, and
 * navigateBack pops the stack or finishes the activity when the stack is empty.
 */
package com.prireria.fannex.timeout.manager.impl;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.prireria.fannex.timeout.BuildConfig;
import com.prireria.fannex.timeout.Fannex;
import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.entity.Alert;
import com.prireria.fannex.timeout.entity.Deal;
import com.prireria.fannex.timeout.entity.Note;
import com.prireria.fannex.timeout.entity.appstart.CheckInInfo;
import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.manager.IAppCacheManager;
import com.prireria.fannex.timeout.manager.IApplicationStateManager;
import com.prireria.fannex.timeout.manager.INavigationManager;
import com.prireria.fannex.timeout.ui.activity.root.RootActivity;
import com.prireria.fannex.timeout.ui.activity.root.Route;
import com.prireria.fannex.timeout.ui.fragment.alerts.AlertFragment;
import com.prireria.fannex.timeout.ui.fragment.alerts.AlertListFragment;
import com.prireria.fannex.timeout.ui.fragment.checkin.CheckInFragment;
import com.prireria.fannex.timeout.ui.fragment.dashboard.DashboardFragment;
import com.prireria.fannex.timeout.ui.fragment.deals.DealFragment;
import com.prireria.fannex.timeout.ui.fragment.deals.DealListFragment;
import com.prireria.fannex.timeout.ui.fragment.fanpics.FanPicsFragment;
import com.prireria.fannex.timeout.ui.fragment.fiftyfifty.FiftyFiftyFragment;
import com.prireria.fannex.timeout.ui.fragment.linecharts.LineChartsFragment;
import com.prireria.fannex.timeout.ui.fragment.map.MapFragment;
import com.prireria.fannex.timeout.ui.fragment.notes.NoteFragment;
import com.prireria.fannex.timeout.ui.fragment.notes.NoteListFragment;
import com.prireria.fannex.timeout.ui.fragment.schedule.ScheduleFragment;
import com.prireria.fannex.timeout.ui.fragment.standings.StandingsFragment;
import com.prireria.fannex.timeout.ui.fragment.team.TeamFragment;
import com.prireria.fannex.timeout.ui.fragment.webview.WebViewFragment;
import com.prireria.fannex.timeout.util.FragmentTransitionHelper;

import rx.schedulers.Schedulers;

/**
 * Navigation Manager for handling the navigation between fragments.
 */
public class NavigationManager implements INavigationManager {

    /**
     * Compared with BuildConfig.FLAVOR in navigateBack, so that only this flavor closes the whole
     * task from the root activity.
     */
    private static final String FLAVOR_UML = "uml";

    private final FragmentManager fragmentManager;
    private final IAppCacheManager appCacheManager;
    private final IApplicationStateManager applicationStateManager;
    private final IAnalyticsManager analyticsManager;
    /**
     * Set through setOnActivityProvider and null until then; startCustomTabsScreen and
     * startGameListScreen without a title call provide() on it, so the provider must be set first.
     */
    private OnActivityProvider onActivityProvider;

    /**
     * The three other managers are fetched once from the application component, so
     * Fannex.getFannex() must already return an initialized instance here.
     */
    public NavigationManager(@NonNull FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.appCacheManager = Fannex.getFannex().getAppComponent().provideIAppCacheManager();
        this.applicationStateManager = Fannex.getFannex().getAppComponent().provideApplicationStateManager();
        this.analyticsManager = Fannex.getFannex().getAppComponent().provideAnalyticsManager();
    }

    @Override
    public void navigateBack(Activity activity) {
        // An empty back stack means the current screen was not pushed by add or replace, for
        // example the root set by openAsRoot, so back leaves the activity instead of popping.
        if (fragmentManager.getBackStackEntryCount() == 0) {
            // In the uml flavor, backing out of RootActivity calls finishAffinity, which also
            // finishes the activities below it in the task that share its affinity; in every other
            // case only this activity finishes.
            if (activity instanceof RootActivity && BuildConfig.FLAVOR.equals(FLAVOR_UML))
                activity.finishAffinity();
            else
                activity.finish();
        } else {
            // Pops synchronously, so the previous fragment is back in the container when this
            // method returns.
            fragmentManager.popBackStackImmediate();
        }
    }

    public boolean isRootFragmentVisible() {
        // True while at most one entry is stacked: after openAsRoot the count is 0 and after one
        // more replace it is 1, so both read as root, while a second push makes it 2 and false.
        return fragmentManager.getBackStackEntryCount() <= 1;
    }

    @Override
    public void setOnActivityProvider(OnActivityProvider onActivityProvider) {
        this.onActivityProvider = onActivityProvider;
    }

    @Override
    public void openFragment(Fragment fragment) {
        replace(fragment);
    }

    @Override
    public void startDashboardScreen() {
        // The dashboard becomes the root: every entry is popped first, and the replace below is not
        // added to the back stack.
        openAsRoot(DashboardFragment.create());
    }

    @Override
    public void startAlertListScreen() {
        replace(AlertListFragment.create());
    }

    @Override
    public void startStandingsScreen() {
        replace(StandingsFragment.create());
    }

    @Override
    public void startTeamScreen() {
        replace(TeamFragment.create());
    }

    @Override
    public void startFanPicsScreen() {
        replace(FanPicsFragment.create());
    }

    @Override
    public void startAlertScreen(Alert alert, @Nullable Fragment sourceFragment, @Nullable ImageView imageView) {
        // The fragment and the shared element get the same transition name, so the target can
        // match the image; routeTo passes null for sourceFragment and imageView, which falls back
        // to a plain add.
        openSharedCompat(sourceFragment, AlertFragment.create(alert,
                "shared_alert_image_view"),
                imageView, "shared_alert_image_view");
    }

    @Override
    public void startNoteScreen(Note note, @Nullable Fragment sourceFragment, @Nullable ImageView imageView) {
        openSharedCompat(sourceFragment, NoteFragment.create(note,
                "shared_note_image_view"),
                imageView, "shared_note_image_view");
    }

    @Override
    public void startNoteListScreen() {
        replace(NoteListFragment.create());
    }

    @Override
    public void startDealScreen(Deal deal, @Nullable Fragment sourceFragment, @Nullable ImageView imageView) {
        openSharedCompat(sourceFragment, DealFragment.create(deal,
                "shared_deal_image_view"),
                imageView, "shared_deal_image_view");
    }

    @Override
    public void startDealListScreen() {
        replace(DealListFragment.create());
    }

    @Override
    public void startMapScreen() {
        replace(MapFragment.create());
    }

    @Override
    public void startFiftyFiftyScreen() {
        replace(FiftyFiftyFragment.create());
    }

    @Override
    public void startLineChartsScreen() {
        replace(LineChartsFragment.create());
    }

    @Override
    public void startCheckInScreen(Integer eventId) {
        // Check-in is added on top instead of replacing, so the screen below keeps its view while
        // check-in is shown.
        add(CheckInFragment.create(eventId));
        // Logs FNX005 on the io scheduler and ignores the result; a failure only prints a stack
        // trace. The overload below with sectionUrl logs nothing.
        analyticsManager.statsCreate("FNX005", null)
                .subscribeOn(Schedulers.io())
                .subscribe(aVoid -> {
                }, Throwable::printStackTrace);
    }

    @Override
    public void startCheckInScreen(Integer eventId, String sectionUrl) {
        add(CheckInFragment.create(eventId, sectionUrl));
    }

    @Override
    public void startScheduleScreen() {
        replace(ScheduleFragment.create());
    }

    @Override
    public void startWebViewScreen(String url, @Nullable String headerTitle,
                                   String analyticsCode, boolean showAdBanner, boolean showControls) {
        // The codes GDC012 and GDC015 skip the in-app web view: for example "GDC012" opens a
        // Custom Tab and logs that code there, and showAdBanner and showControls go unused on that
        // path.
        if (analyticsCode != null && (analyticsCode.equals("GDC012") ||
                analyticsCode.equals("GDC015"))) {
            startCustomTabsScreen(url, headerTitle, analyticsCode);
        } else {
            replace(WebViewFragment.create(url, headerTitle, analyticsCode, showAdBanner, showControls));
            if (analyticsCode != null) {
                analyticsManager.statsCreate(analyticsCode, null)
                        .subscribeOn(Schedulers.io())
                        .subscribe(aVoid -> {
                        }, Throwable::printStackTrace);
            }
        }
    }

    @Override
    public void startGameListScreen(String sectionUrl, @Nullable String headerTitle,
                                    @NonNull CheckInInfo checkInInfo) {
        // Joins the values as they are, without URL encoding, after a leading "?": a sectionUrl of
        // games with row 5 and seat 12 gives
        // games?device=<id>&section=<session>&row=5&seat=12&checkin=<event uid>&game=<event id>,
        // where section takes the session value.
        String url = new StringBuilder(sectionUrl)
                .append("?device=")
                .append(applicationStateManager.getUniqueId())
                .append("&section=")
                .append(checkInInfo.getSession())
                .append("&row=")
                .append(checkInInfo.getRow())
                .append("&seat=")
                .append(checkInInfo.getSeat())
                .append("&checkin=")
                .append(checkInInfo.getEventUID())
                .append("&game=")
                .append(checkInInfo.getEventID()).toString();
        // A null title falls back to the localized game-list string, which needs the activity
        // provider.
        String title = headerTitle == null ? onActivityProvider.provide().getString(R.string.fannex_game_list) : headerTitle;
        // The game list always goes to the web view with the fixed code "FNX017" and without web
        // controls; its showAdBanner flag is false, but the banner still shows once a sponsorship
        // arrives, as the fragment only stores that flag.
        startWebViewScreen(url, title, "FNX017",
                false, false);
    }

    @Override
    public void startCustomTabsScreen(String url, @Nullable String headerTitle, String analyticsCode) {
        // The tab shows the page title, a back-arrow close icon and a black toolbar; the activity
        // is requested from the provider separately for the icon resources, the color and the
        // launch.
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setShowTitle(true);
        builder.setCloseButtonIcon(BitmapFactory.decodeResource(onActivityProvider.provide().getResources(),
                R.drawable.fannex_ic_arrow_back_white_24dp));
        builder.setToolbarColor(ContextCompat.getColor(onActivityProvider.provide(), android.R.color.black));
        CustomTabsIntent customTabsIntent = builder.build();
        if (analyticsCode != null) {
            analyticsManager.statsCreate(analyticsCode, null)
                    .subscribeOn(Schedulers.io())
                    .subscribe(aVoid -> {
                    }, Throwable::printStackTrace);
        }
        customTabsIntent.launchUrl(onActivityProvider.provide(), Uri.parse(url));
    }

    @Override
    public void routeTo(@NonNull Route route) {
        // Routes are matched by type in this order; a type with no branch here reaches the final
        // else and throws.
        if (route instanceof Route.DashboardRoute) {
            startDashboardScreen();
        } else if (route instanceof Route.AboutRoute) {
            // The about route opens no screen here
        } else if (route instanceof Route.AlertsRoute) {
            Route.AlertsRoute alertsRoute = (Route.AlertsRoute) route;
            // A route that carries an alert opens that alert's detail with no shared element, and
            // one without opens the list; the deal and game note routes below follow the same
            // rule.
            if (alertsRoute.getValue() != null) {
                startAlertScreen(alertsRoute.getValue(), null, null);
            } else {
                startAlertListScreen();
            }
        } else if (route instanceof Route.CheckInRoute) {
            Route.CheckInRoute checkInRoute = (Route.CheckInRoute) route;
            if (checkInRoute.getEventID() != null) {
                startCheckInScreen(checkInRoute.getEventID());
            }
        } else if (route instanceof Route.DealRoute) {
            Route.DealRoute dealRoute = (Route.DealRoute) route;
            if (dealRoute.getValue() != null) {
                startDealScreen(dealRoute.getValue(), null, null);
            } else {
                startDealListScreen();
            }
        } else if (route instanceof Route.FanPicRoute) {
            startFanPicsScreen();
        } else if (route instanceof Route.GameNoteRoute) {
            Route.GameNoteRoute gameNoteRoute = (Route.GameNoteRoute) route;
            if (gameNoteRoute.getValue() != null) {
                startNoteScreen(gameNoteRoute.getValue(), null, null);
            } else {
                startNoteListScreen();
            }
        } else if (route instanceof Route.GameRoute) {
            // With a cached FNX017 section URL and cached check-in info, the game list opens;
            // otherwise, if the next event has an id, check-in opens with whatever URL was found,
            // possibly null, and if neither holds nothing happens. getAppStart() and
            // getNextEvent() are dereferenced, so both must be non-null.
            CheckInInfo checkInInfo = appCacheManager.getCheckInInfo();
            String url = appCacheManager.getAppStart().getSectionUrlMap()
                    .get("FNX017");
            Integer eventID = appCacheManager.getAppStart().getNextEvent().getEventID();
            if (url != null && checkInInfo != null) {
                startGameListScreen(url, null, checkInInfo);
            } else if (eventID != null) {
                startCheckInScreen(eventID, url);
            }
        } else if (route instanceof Route.StandingsRoute) {
            startStandingsScreen();
        } else if (route instanceof Route.LineCharRoute) {
            startLineChartsScreen();
        } else if (route instanceof Route.MapRoute) {
            startMapScreen();
        } else if (route instanceof Route.ScheduleRoute) {
            startScheduleScreen();
        } else if (route instanceof Route.FiftyFiftyRoute) {
            startFiftyFiftyScreen();
        } else {
            throw new RuntimeException("Cant 't support this route");
        }
    }

    /**
     * Adds on top of the current fragment and keeps it in the container; the back-stack entry is
     * named by fragment.toString() and pops with the reverse slide animations.
     */
    private void add(Fragment fragment) {
        fragmentManager.beginTransaction()
                .addToBackStack(fragment.toString())
                .setCustomAnimations(R.anim.fannex_enter_from_right, R.anim.fannex_exit_to_left,
                        R.anim.fannex_enter_from_left, R.anim.fannex_exit_to_right)
                .add(R.id.container, fragment).commit();
    }

    /**
     * Animations are set before replace, since fragment transactions apply them only to
     * operations added after the call.
     */
    private void replace(Fragment fragment) {
        fragmentManager.beginTransaction()
                .addToBackStack(fragment.toString())
                .setCustomAnimations(R.anim.fannex_enter_from_right, R.anim.fannex_exit_to_left,
                        R.anim.fannex_enter_from_left, R.anim.fannex_exit_to_right)
                .replace(R.id.container, fragment).commit();
    }

    /**
     * Every back-stack entry is popped, so the fragment becomes the only screen.
     */
    private void openAsRoot(Fragment fragment) {
        popEveryFragment();
        fragmentManager.beginTransaction()
                .replace(R.id.container, fragment).commit();
    }

    /**
     * No custom animations are set here; the transition set up by FragmentTransitionHelper
     * animates the change, and the back-stack entry lets back undo the add.
     */
    private void openShared(Fragment fragment, View sharedElement, String transitionName) {
        fragmentManager.beginTransaction()
                .addSharedElement(sharedElement, transitionName)
                .add(R.id.container, fragment)
                .addToBackStack(fragment.toString()).commit();
    }

    private void openSharedCompat(Fragment sourceFragment, Fragment targetFragment,
                                  ImageView sharedElement, String transitionName) {
        // A shared-element transition needs Lollipop or later and a source fragment to take the
        // transition from; otherwise the plain animated add is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && sourceFragment != null) {
            FragmentTransitionHelper.imposeSimpleShareTransition(sourceFragment, targetFragment);
            openShared(targetFragment, sharedElement, transitionName);
        } else {
            add(targetFragment);
        }
    }

    private void popEveryFragment() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, and popping immediately
        // leaves the stack empty before openAsRoot commits its replace.
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
