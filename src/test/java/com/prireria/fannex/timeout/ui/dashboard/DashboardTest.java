/*
 * Drives the root activity through its dashboard against the test server from ScreenTestBase. It
 * checks the app-start content, the carousel and game lists, the live buttons, the states that
 * depend on location, and recovery from an error. Most steps wait with await rather than asserting
 * at once, because content arrives from server answers asynchronously. Several tests take a
 * request count or list size before acting and then wait for it to grow, so only requests caused
 * by that action count. The helpers at the end tap a row or button, wait for the detail screen,
 * press Back and wait for the dashboard again, so each check starts from the dashboard.
 */
package com.prireria.fannex.timeout.ui.dashboard;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.entity.Alert;
import com.prireria.fannex.timeout.entity.Deal;
import com.prireria.fannex.timeout.entity.Note;
import com.prireria.fannex.timeout.ui.ScreenTestBase;
import com.prireria.fannex.timeout.ui.activity.root.RootActivity;
import com.prireria.fannex.timeout.ui.fragment.alerts.AlertFragment;
import com.prireria.fannex.timeout.ui.fragment.checkin.CheckInFragment;
import com.prireria.fannex.timeout.ui.fragment.dashboard.DashboardFragment;
import com.prireria.fannex.timeout.ui.fragment.deals.DealFragment;
import com.prireria.fannex.timeout.ui.fragment.notes.NoteFragment;
import com.prireria.fannex.timeout.ui.fragment.webview.WebViewFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The root screen and its dashboard: app-start content, carousel, games, live buttons, check-in panel, Back. */
public class DashboardTest extends ScreenTestBase {

    @Test
    public void dashboardShowsTheAppStartCarouselGamesAndLiveButtons() {
        RootActivity root = openRoot();
        // The venue name shows that the app-start answer has been applied, so the location label
        // is read only after it; with no position given, the label reads the unavailable message.
        await(() -> "Northside Lynx Arena".contentEquals(((TextView) root.findViewById(R.id.venueName_textView)).getText()));
        assertEquals("Location unavailable", text(root.getWindow().getDecorView(), R.id.label_textView));
        RecyclerView carousel = (RecyclerView) root.findViewById(R.id.carousel_recyclerView);
        // The app start supplies four carousel items. Row 0 is awaited separately because its view
        // may not be bound yet when the adapter count is reached.
        await(() -> carousel.getAdapter().getItemCount() == 4);
        assertEquals("Doors open early", text(awaitRow(carousel, 0), R.id.headline_textView));
        assertEquals(3, ((RecyclerView) root.findViewById(R.id.carousel_gameSummary_RecView)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, root.findViewById(R.id.liveContent_movie).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.liveContent_audio).getVisibility());
        // the active game of today at index 0 is polled ten seconds after its card is shown
        int polls = requestCount("GET /api/v3/north-lynx/events/41");
        // Each poll advances the main looper's clock by one second, so a ten-second delay elapses
        // after about ten iterations. polls was captured before the wait, so only requests made
        // after the card appeared count.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return requestCount("GET /api/v3/north-lynx/events/41") > polls;
        });
        // the team logo and the masthead arrive from the server's images
        await(() -> ((ImageView) root.findViewById(R.id.logo_imageView)).getDrawable() != null
                && ((ImageView) root.findViewById(R.id.logoImageView)).getDrawable() != null);
    }

    @Test
    public void carouselCardsOpenTheirAlertNoteOrDeal() {
        RootActivity root = openRoot();
        RecyclerView carousel = (RecyclerView) root.findViewById(R.id.carousel_recyclerView);
        await(() -> carousel.getAdapter().getItemCount() == 4);
        // Carousel positions 0, 1 and 3 open an alert, a note and a deal. The explicit type
        // argument picks the parcelable type read from each detail screen, and its id is checked.
        assertEquals(1L, (long) this.<Alert>tapCard(root, 0, AlertFragment.class, "alert_extra").getId());
        assertEquals(1L, (long) this.<Note>tapCard(root, 1, NoteFragment.class, "note_extra").getId());
        assertEquals(2L, (long) this.<Deal>tapCard(root, 3, DealFragment.class, "deal_extra").getId());
    }

    @Test
    public void gameCardAndLiveButtonsOpenTheirPagesAndBackLeavesTheRoot() {
        RootActivity root = openRoot();
        RecyclerView games = (RecyclerView) root.findViewById(R.id.carousel_gameSummary_RecView);
        await(() -> games.getAdapter().getItemCount() == 3);
        // Row 1 of the three game summaries opens a web page. webPageAndBack returns the URL the
        // page was given and restores the dashboard before the live buttons are tapped.
        awaitRow(games, 1).performClick();
        assertEquals(server.getBaseUrl() + "/page/game", webPageAndBack(root));

        awaitVisible(root, R.id.liveContent_movie).performClick();
        assertEquals(server.getBaseUrl() + "/page/live-video", webPageAndBack(root));
        awaitVisible(root, R.id.liveContent_audio).performClick();
        assertEquals(server.getBaseUrl() + "/page/live-audio", webPageAndBack(root));

        // With only the dashboard left, Back finishes the activity instead of popping a screen.
        root.onBackPressed();
        assertTrue(root.isFinishing());
    }

    @Test
    public void recreatedRootRestoresTheDashboard() {
        chooseTeam(1, "north-lynx");
        // setup takes the activity through create, start and resume. recreate then destroys it and
        // builds a new instance, which must bring back the dashboard and load the venue again.
        ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class).setup();
        awaitScreen(controller.get(), DashboardFragment.class);

        RootActivity root = controller.recreate().get();
        awaitScreen(root, DashboardFragment.class);
        await(() -> "Northside Lynx Arena".contentEquals(((TextView) root.findViewById(R.id.venueName_textView)).getText()));
    }

    @Test
    public void withLocationTheAppStartCarriesItTheCountdownRunsAndTheCheckInPanelOpensCheckIn() {
        givePosition(40.5, -74.5);
        // Counted before the root opens, so the wait below looks only at app-start bodies sent
        // from now on.
        int sent = server.appStartRequests.size();

        RootActivity root = openRoot();
        await(() -> {
            // has guards against bodies sent without a position, and long is read only once lat
            // has matched. Both coordinates are compared exactly with the values given to
            // givePosition.
            for (JsonObject request : server.appStartRequests.subList(sent, server.appStartRequests.size())) {
                if (request.has("lat") && request.get("lat").getAsDouble() == 40.5 && request.get("long").getAsDouble() == -74.5) {
                    return true;
                }
            }
            return false;
        });
        // at the venue before the next event (two hours ahead): the welcome shows and the countdown runs
        await(() -> root.findViewById(R.id.welcomeInfo_viewGroup).isShown() && root.findViewById(R.id.time_viewGroup).isShown()
                && text(root.getWindow().getDecorView(), R.id.time_textView).startsWith("01:5"));
        awaitVisible(root, R.id.checkInPeek_viewGroup).performClick();
        // The check-in panel passes the upcoming event's id to check-in under TAG_EVENT_ID.
        CheckInFragment checkIn = awaitScreen(root, CheckInFragment.class);
        assertEquals(42, checkIn.getArguments().getInt("TAG_EVENT_ID"));
    }

    @Test
    public void awayFromTheVenueTheDashboardShowsTheOutsideMessageAndNoCountdown() {
        givePosition(51.25, -0.75);
        RootActivity root = openRoot();
        // A position away from the venue yields the not-at-venue message, and both the countdown
        // and the welcome groups stay hidden.
        await(() -> "You are not at Northside Lynx Arena".equals(text(root.getWindow().getDecorView(), R.id.label_textView)));
        assertFalse(root.findViewById(R.id.time_viewGroup).isShown());
        assertFalse(root.findViewById(R.id.welcomeInfo_viewGroup).isShown());
    }

    @Test
    public void anErrorAnswerShowsTheErrorStatesAndTheServersMessageAndTryAgainAsksAgain() {
        // Team 99 is unknown to the server, so the app start fails. Both controller views then
        // show their error state, a dialog carries the server's message, and the menu stays empty.
        chooseTeam(99, "gone-team");
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        View event = root.findViewById(R.id.event_controllerView);
        View carousel = root.findViewById(R.id.carousel_controllerView);
        await(() -> event.findViewById(R.id.error_ui_View).isShown() && carousel.findViewById(R.id.error_ui_View).isShown());
        assertEquals("No team gone-team", awaitDialogMessage());
        assertEquals(0, ((RecyclerView) root.findViewById(R.id.bottom_recyclerView)).getAdapter().getItemCount());

        // Counted before tapping, so the wait sees only the new app-start request made by Try
        // again.
        int asked = requestCount("POST /api/v3/gone-team/mobile/appStart");
        event.findViewById(R.id.tryAgain_button).performClick();
        await(() -> requestCount("POST /api/v3/gone-team/mobile/appStart") > asked);
    }

    @SuppressWarnings("unchecked")
    private <T> T tapCard(RootActivity root, int position, Class<? extends Fragment> screen, String key) {
        RecyclerView carousel = (RecyclerView) root.findViewById(R.id.carousel_recyclerView);
        carousel.scrollToPosition(position);
        awaitRow(carousel, position).performClick();
        Fragment detail = awaitScreen(root, screen);
        root.onBackPressed();
        awaitScreen(root, DashboardFragment.class);
        return (T) detail.getArguments().getParcelable(key);
    }

    /**
     * Expects a web page to be opening. It returns the url_extra argument that page received,
     * after navigating back to the dashboard.
     */
    private static String webPageAndBack(RootActivity root) {
        WebViewFragment page = awaitScreen(root, WebViewFragment.class);
        root.onBackPressed();
        awaitScreen(root, DashboardFragment.class);
        return page.getArguments().getString("url_extra");
    }

    private static View awaitVisible(RootActivity root, int id) {
        // The null check covers an id whose view is not in the hierarchy yet.
        await(() -> root.findViewById(id) != null && root.findViewById(id).isShown());
        return root.findViewById(id);
    }
}
