/*
 * Opens the line charts screen, checks the players placed in each row while the team and role
 * radio buttons are switched, then checks that a failed load leaves the list empty and that the
 * snackbar's Retry fills it once the team is known again. Each row is read through line and slot,
 * which join the number and name views of the left, center and right positions into one string
 * that the asserts compare.
 */
package com.prireria.fannex.timeout.ui.linecharts;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.ui.ScreenTestBase;
import com.prireria.fannex.timeout.ui.activity.root.RootActivity;
import com.prireria.fannex.timeout.ui.fragment.linecharts.LineChartsFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LineChartsTest extends ScreenTestBase {

    @Test
    public void teamAndRoleSwitchesPlaceEachPlayerByPosition() {
        RootActivity root = openRoot();
        LineChartsFragment charts = open(root, LineChartsFragment.create());
        View view = charts.getView();
        RecyclerView list = (RecyclerView) view.findViewById(R.id.recyclerView);
        // The first two rows are checked before any switch, for the first team and the forward
        // role; awaitRow waits for the adapter to build each position.
        assertEquals("#9 H. Adams | #19 H. Brooks | #27 H. Clarke", line(awaitRow(list, 0)));
        assertEquals("#11 H. Dunn | #21 H. Ellis | #17 H. Fox", line(awaitRow(list, 1)));
        assertEquals("Northside Lynx", text(view, R.id.home_radioButton));
        assertEquals("Harbour Hawks", text(view, R.id.visitor_radioButton));
        // Polls ownStats until it holds this screen's entry, so the test does not depend on when
        // that entry is added.
        await(() -> ownStats().contains("GDY007/null"));

        view.findViewById(R.id.visitor_radioButton).performClick();
        assertEquals("#9 V. Adams | #19 V. Brooks | #27 V. Clarke", line(awaitRow(list, 0)));

        view.findViewById(R.id.defense_radioButton).performClick();
        // In this role the center slot is empty, so slot gives "" and line shows two spaces
        // between the bars; the center header is hidden at the same time.
        assertEquals("#4 V. Grant |  | #5 V. Hale", line(awaitRow(list, 0)));
        assertEquals("#44 V. Irwin |  | #55 V. Jones", line(awaitRow(list, 1)));
        assertEquals(View.INVISIBLE, view.findViewById(R.id.center_textView).getVisibility());

        view.findViewById(R.id.goalies_radioButton).performClick();
        // With goalies only the center slot is filled, so the left and right slots give "" around
        // it, and the left header is hidden instead.
        assertEquals(" | #31 V. King | ", line(awaitRow(list, 0)));
        assertEquals("Goalie", text(view, R.id.center_textView));
        assertEquals(View.INVISIBLE, view.findViewById(R.id.left_textView).getVisibility());
    }

    @Test
    public void serverErrorShowsRetryWhichLoadsTheLineCharts() {
        // The root settles under a team the server knows before the stored choice moves to one it
        // does not, so only the fragment's own load fails.
        RootActivity root = openSettledRootAs(3, "east-herons");
        chooseTeam(9, "no-such-team");
        LineChartsFragment charts = open(root, LineChartsFragment.create());
        TextView retry = awaitSnackbarAction(root);
        assertEquals("Retry", retry.getText().toString());
        RecyclerView list = (RecyclerView) charts.getView().findViewById(R.id.recyclerView);
        assertEquals(0, list.getAdapter().getItemCount());

        // The known team is stored again before Retry is tapped, so the reload can succeed and
        // fill the first row.
        chooseTeam(3, "east-herons");
        retry.performClick();
        assertEquals("#9 H. Adams | #19 H. Brooks | #27 H. Clarke", line(awaitRow(list, 0)));
    }

    /** The left, center and right player of a row, each as number and name. */
    private static String line(View row) {
        return slot(row, R.id.leftPlayerNumber_textView, R.id.leftPlayer_textView) + " | "
                + slot(row, R.id.centerPlayerNumber_textView, R.id.centerPlayer_textView) + " | "
                + slot(row, R.id.rightPlayerNumber_textView, R.id.rightPlayer_textView);
    }

    private static String slot(View row, int number, int name) {
        // trim drops the joining space when both views are empty, and the stray leading space when
        // only the name is set, so an empty position reads as "".
        return (text(row, number) + " " + text(row, name)).trim();
    }
}
