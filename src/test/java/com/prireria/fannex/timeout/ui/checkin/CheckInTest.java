/*
 * Runs the seat check-in from the menu and from the venue panel, and checks what the server
 * receives, the snackbar and panel texts, and the screen shown afterwards. The choose, confirm and
 * cancel helpers act on the latest dialog, so each step waits for the next dialog before acting.
 * awaitChoice tells a list dialog from a plain question by whether it has a list view. A third
 * case checks where the start animation leaves the swipe hint, the toast for a team without
 * suites, and the server's error dialog for a section without seats.
 */
package com.prireria.fannex.timeout.ui.checkin;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.prireria.fannex.timeout.AppTest;
import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.ui.activity.root.RootActivity;
import com.prireria.fannex.timeout.ui.fragment.checkin.CheckInFragment;
import com.prireria.fannex.timeout.ui.fragment.dashboard.DashboardFragment;
import com.prireria.fannex.timeout.ui.fragment.webview.WebViewFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CheckInTest extends AppTest {

    @Test
    public void checkInWithRowAndSeatUpdatesDashboardAndOpensGameList() {
        RootActivity root = openRoot();
        // Taken before the menu tap so that the check-in read back at the end is the one sent by
        // this flow.
        int before = server.checkIns.size();
        tapMenu(root, root.getString(R.string.fannex_game_list));
        CheckInFragment checkIn = awaitFragment(root, CheckInFragment.class);
        TextView section = (TextView) checkIn.getView().findViewById(R.id.section_textView);
        await(section::isEnabled);

        section.performClick();
        // Section, row and seat are picked in three list dialogs in turn; the last one's button
        // reads as the check-in text, and a question dialog then needs confirming.
        choose("101", R.string.fannex_next);
        choose("2", R.string.fannex_next);
        choose("3", R.string.fannex_check_in);
        confirm();

        await(() -> server.checkIns.size() > before);
        JsonObject sent = server.checkIns.get(server.checkIns.size() - 1);
        assertEquals(42, sent.get("eventId").getAsInt());
        // Picking 101 sends section S101, while the snackbar below shows 101 and the panel shows
        // S101.
        assertEquals("S101", sent.get("section").getAsString());
        assertEquals("2", sent.get("row").getAsString());
        assertEquals(3, sent.get("seat").getAsInt());

        TextView message = awaitSnackbarText(root);
        assertEquals("Checked in: section 101, row 2, seat 3", message.getText().toString());
        TextView panel = (TextView) root.findViewById(R.id.checkInInfo_view);
        assertEquals("Section S101, Row 2, Seat 3", panel.getText().toString());

        // Moving the main clock five seconds on lets the delayed switch from the check-in to the
        // game list take place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        WebViewFragment gameList = awaitFragment(root, WebViewFragment.class);
        String url = gameList.getArguments().getString("url_extra");
        assertTrue(url, url.startsWith(server.getBaseUrl() + "/page/game-list?device="));
        // The checkin value comes from the server and only its CHK- prefix is fixed, so the url is
        // checked in parts.
        assertTrue(url, url.contains("&section=S101&row=2&seat=3&checkin=CHK-"));
        assertTrue(url, url.endsWith("&game=42"));
    }

    @Test
    public void suiteCheckInFromTheVenuePanelReturnsToTheDashboard() {
        // A position is supplied before the root opens, and the peek view is then awaited as
        // visible.
        givePosition(40.5, -74.5);
        RootActivity root = openRoot();
        View peek = root.findViewById(R.id.checkInPeek_viewGroup);
        await(() -> peek.getVisibility() == View.VISIBLE);
        int checkInsBefore = server.checkIns.size();
        int statsBefore = server.statsCreate.size();

        peek.performClick();
        CheckInFragment checkIn = awaitFragment(root, CheckInFragment.class);
        TextView suites = (TextView) checkIn.getView().findViewById(R.id.suits_textView);
        await(suites::isEnabled);
        // a row and seat picked in section 101, then cancelled back out of, do not go with the suite
        checkIn.getView().findViewById(R.id.section_textView).performClick();
        choose("101", R.string.fannex_next);
        choose("2", R.string.fannex_next);
        choose("3", R.string.fannex_check_in);
        // Four negative presses back out of the dialogs the picks above left open before the
        // suites are tried.
        for (int step = 0; step < 4; step++) {
            cancel();
        }
        suites.performClick();
        AlertDialog list = awaitChoice();
        assertEquals(2, list.getListView().getAdapter().getCount());
        assertEquals("Suite 1", itemOf(list, 0));
        choose("Suite 2", R.string.fannex_next);
        confirm();

        await(() -> server.checkIns.size() > checkInsBefore);
        JsonObject sent = server.checkIns.get(server.checkIns.size() - 1);
        // The suite's code goes out as the section, with an empty row and seat 0, unlike the
        // section flow.
        assertEquals("SU2", sent.get("section").getAsString());
        assertEquals("", sent.get("row").getAsString());
        assertEquals(0, sent.get("seat").getAsInt());
        assertEquals("Checked in: Suite 2", awaitSnackbarText(root).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        awaitFragment(root, DashboardFragment.class);
        assertEquals(View.VISIBLE, root.findViewById(R.id.checkInInfo_viewGroup).getVisibility());
        // Only stats sent during this test are scanned, for one whose JSON text holds FNX005.
        assertTrue(server.statsCreate.subList(statsBefore, server.statsCreate.size()).stream().anyMatch(o -> o.toString().contains("\"FNX005\"")));
    }

    @Test
    public void teamWithoutSuitesOrSeatMapGetsTheToastAndTheServersError() {
        chooseTeam(3, "east-herons");
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        awaitFragment(root, DashboardFragment.class);
        tapMenu(root, root.getString(R.string.fannex_game_list));
        CheckInFragment checkIn = awaitFragment(root, CheckInFragment.class);
        TextView section = (TextView) checkIn.getView().findViewById(R.id.section_textView);
        await(section::isEnabled);
        // the start animation ends with the swipe hint below the tickets
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // On-screen positions are compared: the hint's top must sit at or below the tickets'
        // bottom edge.
        View tickets = checkIn.getView().findViewById(R.id.tickets_viewGroup);
        int[] ticketsAt = new int[2];
        int[] hintAt = new int[2];
        tickets.getLocationOnScreen(ticketsAt);
        checkIn.getView().findViewById(R.id.arrow_viewGroup).getLocationOnScreen(hintAt);
        assertTrue(hintAt[1] >= ticketsAt[1] + tickets.getHeight());

        checkIn.getView().findViewById(R.id.suits_textView).performClick();
        // Without suites the tap shows a toast and opens no dialog.
        assertEquals(root.getString(R.string.fannex_message_no_suits), ShadowToast.getTextOfLatestToast());
        section.performClick();
        choose("104", R.string.fannex_next);
        // A dialog without a list view is the server's error, not another choice; the server has
        // no seats for section S104.
        await(() -> ShadowDialog.getLatestDialog().isShowing() && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() == null);
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("No seats for section S104", message.getText().toString());
    }

    // ------------------------------------------------------------------ helpers

    private static String itemOf(AlertDialog dialog, int position) {
        // Items become text through String.valueOf, so names are matched against the adapter
        // item's toString.
        return String.valueOf(dialog.getListView().getAdapter().getItem(position));
    }

    private static AlertDialog awaitChoice() {
        // Only a shown dialog with a list view counts, so a question dialog still up is not taken
        // for the next choice.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Checks the named item of the showing choice dialog and presses its positive button. */
    private static void choose(String name, int buttonText) {
        AlertDialog dialog = awaitChoice();
        // Every item equal to the name gets checked; if none matches, nothing is checked and the
        // button is still pressed.
        for (int i = 0; i < dialog.getListView().getAdapter().getCount(); i++) {
            if (name.equals(itemOf(dialog, i))) {
                dialog.getListView().setItemChecked(i, true);
            }
        }
        Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // The button text is asserted so that a step which reached the wrong dialog fails here,
        // for example finding Next where Check in was due.
        assertEquals(dialog.getContext().getString(buttonText), button.getText().toString());
        button.performClick();
    }

    /** Presses the positive button of the showing question dialog. */
    private static void confirm() {
        // Only a dialog without a list view counts, so confirm does not press a leftover choice
        // dialog.
        await(() -> ShadowDialog.getLatestDialog().isShowing() && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() == null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Presses the negative button of the showing dialog. */
    private static void cancel() {
        // Any showing dialog will do, list or question; the cast expects an AlertDialog.
        await(() -> ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    }

    private static TextView awaitSnackbarText(RootActivity root) {
        TextView[] text = new TextView[1];
        // Only the snackbar text's presence is awaited, not its visibility.
        await(() -> (text[0] = (TextView) root.findViewById(android.support.design.R.id.snackbar_text)) != null);
        return text[0];
    }
}
