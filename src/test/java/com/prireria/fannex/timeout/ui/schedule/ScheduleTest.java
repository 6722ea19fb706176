/*
 * Opens the schedule and checks each game row in turn: team, month header, away marker and
 * background, then the first row's icon, the stats entry and the tickets link opening a web view;
 * the second test loads under an unknown team and checks that Retry under the known team fills all
 * four rows. The expected month headers are worked out from the test's own clock and each game's
 * offset from now.
 */
package com.prireria.fannex.timeout.ui.schedule;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.ui.ScreenTestBase;
import com.prireria.fannex.timeout.ui.activity.root.RootActivity;
import com.prireria.fannex.timeout.ui.fragment.schedule.ScheduleFragment;
import com.prireria.fannex.timeout.ui.fragment.webview.WebViewFragment;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

public class ScheduleTest extends ScreenTestBase {

    @Test
    public void scheduleShowsGamesInDateOrderWithMonthHeadersAndAwayGamesMarked() {
        RootActivity root = openRoot();
        ScheduleFragment schedule = open(root, ScheduleFragment.create());
        RecyclerView list = (RecyclerView) schedule.getView().findViewById(R.id.recyclerView);

        // The server lists Desert Foxes before Canyon Crows, though their game is later.
        String[] teams = {"Harbour Hawks", "Ridge Rams", "Canyon Crows", "Desert Foxes"};
        // Offsets from now in seconds, in row order: 2 h, 12 days, 38 days and 66 days.
        long[] inSeconds = {7200, 1036800, 3283200, 5702400};
        boolean[] away = {false, true, true, false};
        // Locale.US keeps the month names in English whatever the machine's locale.
        SimpleDateFormat month = new SimpleDateFormat("MMMM", Locale.US);
        // Read once, so every month in the loop is worked out from the same moment.
        long now = System.currentTimeMillis();
        for (int i = 0; i < teams.length; i++) {
            View row = awaitRow(list, i);
            assertEquals(teams[i], text(row, R.id.teamName_textView));
            String thisMonth = month.format(new Date(now + inSeconds[i] * 1000));
            // A header is expected on the first row, and on any later row whose month differs from
            // the row before; for example, on the 25th the 12-day game falls in the next month and
            // gets one, while on the 2nd it shares the month and does not.
            boolean header = i == 0 || !thisMonth.equals(month.format(new Date(now + inSeconds[i - 1] * 1000)));
            TextView monthHeader = (TextView) row.findViewById(R.id.monthHeader_textView);
            // teams[i] is the assert message, so a failure names its row.
            assertEquals(teams[i], header, monthHeader.getVisibility() == View.VISIBLE);
            if (header) {
                assertEquals(thisMonth, monthHeader.getText().toString());
            }
            // Away rows begin their location text with "Away" on a line of its own.
            assertEquals(away[i], text(row, R.id.locationAndDate_textView).startsWith("Away\n"));
            int background = ((ColorDrawable) row.findViewById(R.id.scheduleHolder_viewGroup).getBackground()).getColor();
            // Away rows use the lighter grey and home rows the darker one.
            assertEquals(away[i] ? 0xFF373737 : 0xFF2A2A2A, background);
        }
        View first = awaitRow(list, 0);
        awaitImage((ImageView) first.findViewById(R.id.teamIcon_imageView));
        await(() -> ownStats().contains("GDY005/null"));

        first.findViewById(R.id.buyTickets_textView).performClick();
        WebViewFragment tickets = awaitScreen(root, WebViewFragment.class);
        // The tickets link is the server's base URL plus its path, passed in the fragment's
        // arguments along with the title.
        assertEquals(server.getBaseUrl() + "/page/tickets", tickets.getArguments().getString("url_extra"));
        assertEquals("Buy tickets", tickets.getArguments().getString("title_extra"));
    }

    @Test
    public void serverErrorShowsRetryWhichLoadsTheSchedule() {
        RootActivity root = openSettledRootAs(3, "east-herons");
        chooseTeam(9, "no-such-team");
        ScheduleFragment schedule = open(root, ScheduleFragment.create());
        TextView retry = awaitSnackbarAction(root);
        assertEquals("Retry", retry.getText().toString());
        RecyclerView list = (RecyclerView) schedule.getView().findViewById(R.id.recyclerView);
        assertEquals(0, list.getAdapter().getItemCount());

        chooseTeam(3, "east-herons");
        retry.performClick();
        await(() -> list.getAdapter().getItemCount() == 4);
    }
}
