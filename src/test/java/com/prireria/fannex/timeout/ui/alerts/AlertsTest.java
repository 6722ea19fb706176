/*
 * Exercises the alert list opened from the menu: its rows and dates, the row image and the list's
 * view stat, a pull to refresh that makes a new alerts request, and a tap on a row that opens the
 * detail with its own stat. A second case points the list load at an unknown team and expects the
 * server's error text in a dialog, with the spinner gone.
 */
package com.prireria.fannex.timeout.ui.alerts;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.ui.ScreenTestBase;
import com.prireria.fannex.timeout.ui.activity.root.RootActivity;
import com.prireria.fannex.timeout.ui.fragment.alerts.AlertFragment;
import com.prireria.fannex.timeout.ui.fragment.alerts.AlertListFragment;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AlertsTest extends ScreenTestBase {

    @Test
    public void menuOpensAlertListWhichRefreshesAndOpensTheTappedAlert() {
        // The start time is kept because the day may change while the test runs, so the date shown
        // may have been formatted from either moment.
        long start = System.currentTimeMillis();
        RootActivity root = openRoot();
        tapMenu(root, R.string.fannex_alerts);
        AlertListFragment list = awaitScreen(root, AlertListFragment.class);
        RecyclerView recycler = (RecyclerView) list.getView().findViewById(R.id.recyclerView);
        View first = awaitRow(recycler, 0);
        assertEquals("Doors open early", text(first, R.id.headline_textView));
        SimpleDateFormat date = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
        String shown = text(first, R.id.date_textView);
        // The first alert is dated an hour back, so its day is compared with both start minus one
        // hour and now minus one hour.
        assertTrue(shown, shown.equals(date.format(new Date(start - 3600_000)))
                || shown.equals(date.format(new Date(System.currentTimeMillis() - 3600_000))));
        assertEquals("Parking update", text(awaitRow(recycler, 1), R.id.headline_textView));
        awaitImage((ImageView) first.findViewById(R.id.alert_imageView));
        await(() -> ownStats().contains("FNX001/null"));

        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getView().findViewById(R.id.swipeRefreshLayout);
        // Counting before the pull lets the wait below look for at least one more alerts request
        // than before.
        int loads = requestCount("GET /api/v3/north-lynx/alerts");
        pull(swipe);
        await(() -> !swipe.isRefreshing() && requestCount("GET /api/v3/north-lynx/alerts") > loads);

        awaitRow(recycler, 1).performClick();
        AlertFragment alert = awaitScreen(root, AlertFragment.class);
        assertEquals("Lot B is closed; use Lot C.", text(alert.getView(), R.id.description_textView));
        assertEquals("Details", ((Toolbar) alert.getView().findViewById(R.id.toolbar)).getTitle().toString());
        await(() -> ownStats().contains("FNX002/2"));
    }

    @Test
    public void serverErrorOnTheListShowsItsDescriptionInADialog() {
        RootActivity root = openSettledRootAs(3, "east-herons");
        // Switching the team after the root is open makes the list's request go out for a uid the
        // server rejects.
        chooseTeam(9, "no-such-team");
        AlertListFragment list = open(root, AlertListFragment.create());
        assertEquals("No team no-such-team", awaitDialogMessage());
        assertFalse(list.getView().findViewById(R.id.progressBar).isShown());
    }
}
