/*
 * Checks the standings screen: two conferences switched by radio buttons, each team's record read
 * column by column, the chosen conference kept when the root is recreated, a team with one
 * conference shown as one list without the buttons, and a failed load filled by Retry. record
 * joins the six stat views of a row in order, so one string compares a whole row.
 */
package com.prireria.fannex.timeout.ui.standings;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.ui.ScreenTestBase;
import com.prireria.fannex.timeout.ui.activity.root.RootActivity;
import com.prireria.fannex.timeout.ui.fragment.standings.StandingsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StandingsTest extends ScreenTestBase {

    @Test
    public void twoConferencesAreSwitchedWithTheirRecordsInTheirColumns() {
        RootActivity root = openRoot();
        StandingsFragment standings = open(root, StandingsFragment.create());
        View view = standings.getView();
        RecyclerView list = (RecyclerView) view.findViewById(R.id.recyclerView);
        // Team rows are read from position 1, the same position used for the first team throughout
        // this class.
        View first = awaitRow(list, 1);
        assertTrue(view.findViewById(R.id.conference_radioGroup).isShown());
        assertEquals("Eastern", text(view, R.id.eastern_radioButton));
        assertEquals("Western", text(view, R.id.western_radioButton));
        assertEquals("Northside Lynx", text(first, R.id.teamName_textView));
        // Games, wins, losses, ties, shoot-out wins and points; the sample adds up as 20 + 8 + 2 =
        // 30 games and 2 × 20 + 2 = 42 points.
        assertEquals("30 20 8 2 2 42", record(first));
        await(() -> ownStats().contains("GDY006/null"));

        ((RadioButton) view.findViewById(R.id.western_radioButton)).performClick();
        assertEquals("Ridge Rams", text(awaitRow(list, 1), R.id.teamName_textView));
        // The same sums hold for the western leader: 19 + 9 + 2 = 30 games and 2 × 19 + 2 = 40
        // points.
        assertEquals("30 19 9 2 2 40", record(awaitRow(list, 1)));
        assertEquals("Canyon Crows", text(awaitRow(list, 3), R.id.teamName_textView));
    }

    @Test
    public void recreatedRootKeepsTheChosenConference() {
        chooseTeam(1, "north-lynx");
        // Built by hand, so the controller is kept for the recreate below.
        ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class).setup();
        StandingsFragment standings = open(controller.get(), StandingsFragment.create());
        // The list must have loaded before the switch, or the tap could land before the data.
        awaitRow((RecyclerView) standings.getView().findViewById(R.id.recyclerView), 1);
        ((RadioButton) standings.getView().findViewById(R.id.western_radioButton)).performClick();

        // recreate tears the activity down and builds it again; the fragment, its checked button
        // and its list must all come back.
        View view = awaitScreen(controller.recreate().get(), StandingsFragment.class).getView();
        assertTrue(((RadioButton) view.findViewById(R.id.western_radioButton)).isChecked());
        // The western list is shown again, and not just the button checked.
        assertEquals("Ridge Rams", text(awaitRow((RecyclerView) view.findViewById(R.id.recyclerView), 1), R.id.teamName_textView));
    }

    @Test
    public void oneConferenceIsShownAsOneList() {
        RootActivity root = openRootAs(3, "east-herons");
        StandingsFragment standings = open(root, StandingsFragment.create());
        RecyclerView list = (RecyclerView) standings.getView().findViewById(R.id.recyclerView);
        assertEquals("Ridge Rams", text(awaitRow(list, 1), R.id.teamName_textView));
        // Four items in a single list, with no conference to switch.
        assertEquals(4, list.getAdapter().getItemCount());
        // GONE rather than INVISIBLE, so the radio group takes no space.
        assertEquals(View.GONE, standings.getView().findViewById(R.id.conference_radioGroup).getVisibility());
    }

    @Test
    public void serverErrorShowsRetryWhichLoadsTheStandings() {
        RootActivity root = openSettledRootAs(3, "east-herons");
        // The root settles under the known team first, so only the standings load fails.
        chooseTeam(9, "no-such-team");
        StandingsFragment standings = open(root, StandingsFragment.create());
        TextView retry = awaitSnackbarAction(root);
        assertEquals("Retry", retry.getText().toString());
        RecyclerView list = (RecyclerView) standings.getView().findViewById(R.id.recyclerView);
        // The list stays empty while the load has failed.
        assertEquals(0, list.getAdapter().getItemCount());

        chooseTeam(3, "east-herons");
        retry.performClick();
        // Polls until all four rows of the one-conference list are back.
        await(() -> list.getAdapter().getItemCount() == 4);
    }

    /** Games, wins, losses, ties, shoot-out wins and points of a team row. */
    private static String record(View row) {
        return text(row, R.id.gp_textView) + " " + text(row, R.id.w_textView) + " " + text(row, R.id.l_textView) + " "
                + text(row, R.id.t_textView) + " " + text(row, R.id.sw_textView) + " " + text(row, R.id.pts_textView);
    }
}
