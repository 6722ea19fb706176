/*
 * Feeds push messages straight into the RxFcm callbacks and checks what follows. A notification is
 * posted, and tapping it passes through the splash screen to the root screen, which opens the
 * screen named by actionType and actionValue. push builds the message bundle, and tap plays the
 * path from delivery to a set-up RootActivity. Other cases check that a message with a wrong fnx
 * or no id posts nothing, that a dashboard push to an open root empties its back stack, and that a
 * refreshed token is registered for the chosen team.
 */
package com.prireria.fannex.timeout.notification;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.prireria.fannex.timeout.AppTest;
import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.api.response.CheckInResponse;
import com.prireria.fannex.timeout.entity.PushInfo;
import com.prireria.fannex.timeout.entity.team.Team;
import com.prireria.fannex.timeout.ui.activity.root.RootActivity;
import com.prireria.fannex.timeout.ui.activity.root.Route;
import com.prireria.fannex.timeout.ui.activity.splash.SplashActivity;
import com.prireria.fannex.timeout.ui.fragment.alerts.AlertFragment;
import com.prireria.fannex.timeout.ui.fragment.alerts.AlertListFragment;
import com.prireria.fannex.timeout.ui.fragment.checkin.CheckInFragment;
import com.prireria.fannex.timeout.ui.fragment.dashboard.DashboardFragment;
import com.prireria.fannex.timeout.ui.fragment.webview.WebViewFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import rx_fcm.internal.RxFcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends AppTest {

    @Test
    public void alertPushShowsANotificationWhoseTapOpensThatAlert() {
        // actionValue 2 names the alert to show; the description checked below is the server's
        // text for that alert.
        RootActivity root = tap(push("1", "alert", "2"));
        AlertFragment alert = awaitFragment(root, AlertFragment.class);
        await(() -> alert.getView() != null);
        assertEquals("Lot B is closed; use Lot C.",
                ((TextView) alert.getView().findViewById(R.id.description_textView)).getText().toString());
    }

    @Test
    public void checkInAndGamePushesOpenTheNextEventsScreens() {
        // Both pushes need a stored check-in. The checkin push opens the check-in screen for event
        // 42, and the game push opens a game list whose url carries the check-in's uid.
        CheckInResponse checkedIn = storeCheckIn();
        RootActivity checkInRoot = tap(push("1", "checkin", null));
        CheckInFragment checkIn = awaitFragment(checkInRoot, CheckInFragment.class);
        assertEquals(42, checkIn.getArguments().getInt("TAG_EVENT_ID"));

        RootActivity gameRoot = tap(push("1", "game", null));
        WebViewFragment gameList = awaitFragment(gameRoot, WebViewFragment.class);
        String url = gameList.getArguments().getString("url_extra");
        // The device query value is not fixed here, so only the start and the end of the url are
        // compared.
        assertTrue(url, url.startsWith(server.getBaseUrl() + "/page/game-list?device="));
        assertTrue(url, url.endsWith("&checkin=" + checkedIn.getEventUID() + "&game=42"));
    }

    @Test
    public void dashboardPushToTheOpenRootOverTwoScreensLeavesTheDashboardAlone() {
        chooseTeam(1, "north-lynx");
        // Built directly instead of through tap, so the same controller can later deliver
        // newIntent to the live root.
        ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class).setup();
        RootActivity root = controller.get();
        tapMenu(root, "Alerts");
        RecyclerView alerts = (RecyclerView) awaitFragment(root, AlertListFragment.class).getView().findViewById(R.id.recyclerView);
        await(() -> alerts.getChildCount() > 0);
        alerts.getChildAt(0).performClick();
        awaitFragment(root, AlertFragment.class);
        // Two back-stack entries, one for each screen opened over the dashboard.
        assertEquals(2, root.getSupportFragmentManager().getBackStackEntryCount());

        // A push intent reaching the running root with a dashboard route must bring back the
        // dashboard with an empty back stack.
        controller.newIntent(new Intent().putExtra("PUSH_INFO_KEY",
                new PushInfo(new Team(1L, "north-lynx", null, null), new Route.DashboardRoute())));
        awaitFragment(root, DashboardFragment.class);
        assertEquals(0, root.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void messageWithoutFnxOneOrANumericTeamIdShowsNothing() {
        // An fnx of 0, a non-numeric fnx and a message with its id key removed are each delivered;
        // the shadow manager must then hold no notifications.
        RxFcm.Notifications.onMessageReceived(push("0", "alert", "2"));
        RxFcm.Notifications.onMessageReceived(push("one", "alert", "2"));
        Bundle noTeamId = push("1", "alert", "2");
        noTeamId.remove("id");
        RxFcm.Notifications.onMessageReceived(noTeamId);
        assertEquals(0, shadowOf(notificationManager()).size());
    }

    @Test
    public void refreshedTokenIsRegisteredForTheTeam() {
        chooseTeam(1, "north-lynx");
        // Sizes are taken first so that only the registration caused by the refresh is read.
        int requests = server.requests.size();
        int registrations = server.pushRegistrations.size();
        RxFcm.Notifications.onTokenRefreshed("refreshed-token");
        await(() -> server.pushRegistrations.size() > registrations);
        assertEquals("refreshed-token", server.pushRegistrations.get(registrations).get("pushToken").getAsString());
        assertTrue(server.requests.subList(requests, server.requests.size()).contains("POST /api/v3/north-lynx/push/register"));
    }

    /**
     * Builds a data message for team 1 of north-lynx with the text Parking update; only fnx,
     * actionType and actionValue vary, and a null actionValue is put in as a null entry.
     */
    private static Bundle push(String fnx, String actionType, String actionValue) {
        Bundle data = new Bundle();
        data.putString("fnx", fnx);
        data.putString("id", "1");
        data.putString("client", "north-lynx");
        data.putString("text", "Parking update");
        data.putString("actionType", actionType);
        data.putString("actionValue", actionValue);
        return data;
    }

    /** Delivers the message and taps its notification: the splash it opens hands on to the root screen. */
    private static RootActivity tap(Bundle data) {
        RxFcm.Notifications.onMessageReceived(data);
        // The posted notification is looked up under id 1, so tap relies on the push using that
        // id.
        Notification notification = shadowOf(notificationManager()).getNotification(1);
        assertEquals("Parking update", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The saved intent of the content intent is what a tap would fire, so launching it with
        // Robolectric plays the user's tap.
        Intent splash = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        // A one-slot array lets the await lambda hand back the started intent, since a lambda
        // cannot assign a local variable.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the splash's handoff is taken
        // once and kept in the array.
        await(() -> (next[0] = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(RootActivity.class.getName(), next[0].getComponent().getClassName());
        // The root is built from the splash's intent so it receives the extras the splash passed
        // on.
        return Robolectric.buildActivity(RootActivity.class, next[0]).setup().get();
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
