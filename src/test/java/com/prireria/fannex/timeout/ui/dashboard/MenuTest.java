/*
 * Checks the bottom-sheet menu built from the app start: its titles and their order, where each
 * item leads, a configuration without a Teams item, and switching team through the Teams item.
 * Titles are collected by scrolling each row into view and reading its feature text. Each
 * navigation check taps a row, waits for a resumed screen other than the dashboard, inspects that
 * screen, and then goes back.
 */
package com.prireria.fannex.timeout.ui.dashboard;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.prireria.fannex.timeout.Fannex;
import com.prireria.fannex.timeout.FannexAuthConfig;
import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.ui.ScreenTestBase;
import com.prireria.fannex.timeout.ui.activity.root.RootActivity;
import com.prireria.fannex.timeout.ui.activity.splash.SplashActivity;
import com.prireria.fannex.timeout.ui.fragment.alerts.AlertListFragment;
import com.prireria.fannex.timeout.ui.fragment.checkin.CheckInFragment;
import com.prireria.fannex.timeout.ui.fragment.dashboard.DashboardFragment;
import com.prireria.fannex.timeout.ui.fragment.deals.DealListFragment;
import com.prireria.fannex.timeout.ui.fragment.fanpics.FanPicsFragment;
import com.prireria.fannex.timeout.ui.fragment.fiftyfifty.FiftyFiftyFragment;
import com.prireria.fannex.timeout.ui.fragment.linecharts.LineChartsFragment;
import com.prireria.fannex.timeout.ui.fragment.map.MapFragment;
import com.prireria.fannex.timeout.ui.fragment.notes.NoteListFragment;
import com.prireria.fannex.timeout.ui.fragment.schedule.ScheduleFragment;
import com.prireria.fannex.timeout.ui.fragment.standings.StandingsFragment;
import com.prireria.fannex.timeout.ui.fragment.team.TeamFragment;
import com.prireria.fannex.timeout.ui.fragment.webview.WebViewFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The dashboard's bottom-sheet menu and the team switch it offers. */
public class MenuTest extends ScreenTestBase {

    @Test
    public void menuListsTheAppStartItemsAndEachOpensItsScreen() {
        RootActivity root = openRoot();
        RecyclerView menu = (RecyclerView) root.findViewById(R.id.bottom_recyclerView);
        await(() -> menu.getAdapter().getItemCount() == 15);
        String base = server.getBaseUrl();
        // Each entry is either a fragment class or a URL string, and index i matches menu position
        // i. A class is compared with the class of the screen on top; a string means the item
        // opens a web page whose url_extra must equal it.
        Object[] screens = {AlertListFragment.class, NoteListFragment.class, DealListFragment.class,
                ScheduleFragment.class, StandingsFragment.class, LineChartsFragment.class, MapFragment.class,
                FiftyFiftyFragment.class, FanPicsFragment.class, base + "/page/shop", base + "/page/faq",
                CheckInFragment.class, base + "/page/schedule", base + "/page/standings", base + "/page/positions"};
        assertEquals(Arrays.asList("Alerts", "Game notes", "Deals", "Schedule", "Standings", "Line charts",
                "Venue map", "50/50", "Fan pics", "Team Shop", "Fan FAQ", "Game list", "Schedule", "Standings",
                "Positions"), titles(menu));

        for (int i = 0; i < screens.length; i++) {
            // Looked up again on each pass instead of reusing menu, so the row tapped belongs to
            // the list attached after the previous Back.
            RecyclerView list = (RecyclerView) root.findViewById(R.id.bottom_recyclerView);
            list.scrollToPosition(i);
            awaitRow(list, i).performClick();
            // Waiting for isResumed as well as a fragment other than the dashboard means the check
            // runs on a screen that has finished starting.
            await(() -> {
                Fragment shown = root.getSupportFragmentManager().findFragmentById(R.id.container);
                return !(shown instanceof DashboardFragment) && shown.isResumed();
            });
            Fragment top = root.getSupportFragmentManager().findFragmentById(R.id.container);
            if (screens[i] instanceof String) {
                assertEquals(screens[i], ((WebViewFragment) top).getArguments().getString("url_extra"));
            } else {
                assertEquals(screens[i], top.getClass());
            }
            root.onBackPressed();
            awaitScreen(root, DashboardFragment.class);
        }
    }

    @Test
    public void oneTeamMenuFollowsTheAppStartOrderWithoutTeams() throws Exception {
        // Fannex is reset and initialised with a different customer configuration. Its menu then
        // has no Teams item and follows the app start's own section order rather than the default
        // order.
        forgetFannex();
        Fannex.init(RuntimeEnvironment.getApplication(), new FannexAuthConfig("apiuser", "YOUR_API_PASSWORD", "SINGLE_TEAM_CUSTOMER"));
        RootActivity root = openRootAs(3, "east-herons");
        RecyclerView menu = (RecyclerView) root.findViewById(R.id.bottom_recyclerView);
        assertEquals(Arrays.asList("Fan FAQ", "Game list", "Fan pics", "Alerts", "Standings", "Team Shop",
                "Game notes", "Deals", "Schedule", "Standings", "Line charts", "Venue map", "50/50", "Schedule",
                "Positions"), titles(menu));
    }

    @Test
    public void aSectionCodeWithoutAMenuItemIsLeftOut() {
        RootActivity root = openRootAs(4, "west-wrens");
        RecyclerView menu = (RecyclerView) root.findViewById(R.id.bottom_recyclerView);
        // the app start's sections are FNX017, GDY015, GDY018, GDY016 and GDY017
        assertEquals(Arrays.asList("Alerts", "Game notes", "Deals", "Schedule", "Standings", "Line charts",
                "Venue map", "50/50", "Fan pics", "Team Shop", "Fan FAQ", "Game list", "Schedule", "Standings",
                "Positions"), titles(menu));
    }

    @Test
    public void teamsItemSwitchesTheTeamAndReloadsTheDashboard() {
        chooseTeam(1, "north-lynx");
        // The splash screen for a chosen team must start RootActivity. Its intent is caught
        // through a one-slot array, because a lambda can only assign into an effectively final
        // holder, and the intent then builds the root.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(RootActivity.class.getName(), next[0].getComponent().getClassName());
        RootActivity root = Robolectric.buildActivity(RootActivity.class, next[0]).setup().get();
        awaitScreen(root, DashboardFragment.class);
        RecyclerView menu = (RecyclerView) root.findViewById(R.id.bottom_recyclerView);
        await(() -> menu.getAdapter().getItemCount() > 0);
        // In this setup Teams is the first menu entry.
        assertEquals("Teams", titles(menu).get(0));

        awaitRow(menu, 0).performClick();
        RecyclerView teams = (RecyclerView) awaitScreen(root, TeamFragment.class).getView().findViewById(R.id.recyclerView);
        TextView current = (TextView) awaitRow(teams, 0);
        TextView other = (TextView) awaitRow(teams, 1);
        assertEquals("Northside Lynx", current.getText().toString());
        // Index 2 of getCompoundDrawables is the right-hand drawable, and only the current team's
        // row carries one.
        assertNotNull(current.getCompoundDrawables()[2]);
        assertNull(other.getCompoundDrawables()[2]);
        // Tapping the other team returns to the dashboard. The dashboard reloads with that team's
        // venue and stores it as the current team.
        other.performClick();

        awaitScreen(root, DashboardFragment.class);
        await(() -> "Southport Otters Arena".contentEquals(((TextView) root.findViewById(R.id.venueName_textView)).getText()));
        assertEquals("south-otters", Fannex.getFannex().getAppComponent().providePreferenceManager().getCurrentTeam().getUid());
    }

    private static List<String> titles(RecyclerView menu) {
        // Scrolls to each index so its row is bound before reading, then scrolls back to 0 so
        // callers that tap row 0 find it laid out.
        await(() -> menu.getAdapter().getItemCount() > 0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            menu.scrollToPosition(i);
            titles.add(text(awaitRow(menu, i), R.id.feature_textView));
        }
        menu.scrollToPosition(0);
        return titles;
    }
}
