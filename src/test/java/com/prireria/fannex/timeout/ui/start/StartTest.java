/*
 * Drives the app's start from the host launcher to a team's dashboard: MainActivity hands on to
 * the splash, the splash logs in and resolves the teams, then opens the chooser or the root. The
 * other tests cover a stored team reloaded on process restart, a one-team customer skipping the
 * chooser, a stored team no longer listed, server and login errors with their Retry snackbar, and
 * a connectivity broadcast that asks again. initFor calls forgetFannex and then Fannex.init with a
 * given customer id, so a test can start as that customer. Request counts taken before an action
 * let later checks see only what that action sent.
 */
package com.prireria.fannex.timeout.ui.start;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prireria.fannex.timeout.Fannex;
import com.prireria.fannex.timeout.FannexAuthConfig;
import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.ui.ScreenTestBase;
import com.prireria.fannex.timeout.ui.activity.root.RootActivity;
import com.prireria.fannex.timeout.ui.activity.splash.SplashActivity;
import com.prireria.fannex.timeout.ui.activity.team.TeamChooseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import sdk.fannex.app.ui.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Process start, launcher, splash (login and team resolution, its error and retries) and the team chooser. */
public class StartTest extends ScreenTestBase {

    @Test
    public void launcherSplashAndTeamChoiceOpenTheChosenTeamsDashboard() throws Exception {
        // The application's own start has already run before the test body.
        assertTrue(Fannex.isInited());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent splash = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // The launcher finishes itself once it has started the splash.
        assertTrue(main.isFinishing());
        assertTrue(Fannex.getFannex().getAppComponent().provideApplicationStateManager().isLocationSupported());

        // Counts logins before the splash, so its own login shows as a higher count.
        int tokens = requestCount("POST /token");
        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        // nextStarted polls, since the splash starts its next screen only after its network calls.
        Intent chooser = nextStarted();
        assertEquals(TeamChooseActivity.class.getName(), chooser.getComponent().getClassName());
        assertTrue(requestCount("POST /token") > tokens);

        TeamChooseActivity teams = Robolectric.buildActivity(TeamChooseActivity.class, chooser).setup().get();
        RecyclerView list = (RecyclerView) teams.findViewById(R.id.recyclerView);
        // Each team row is itself a TextView.
        assertEquals("Northside Lynx", ((TextView) awaitRow(list, 0)).getText().toString());
        // Tapping row 1 chooses the second team; the uid checked below shows that the choice was
        // stored.
        awaitRow(list, 1).performClick();

        Intent root = nextStarted();
        assertEquals(RootActivity.class.getName(), root.getComponent().getClassName());
        assertTrue(teams.isFinishing());
        assertEquals("south-otters", Fannex.getFannex().getAppComponent().providePreferenceManager().getCurrentTeam().getUid());
        RootActivity rootActivity = Robolectric.buildActivity(RootActivity.class, root).setup().get();
        TextView venue = (TextView) rootActivity.findViewById(R.id.venueName_textView);
        // The venue name changes only once the dashboard has loaded, so it is polled for.
        await(() -> "Southport Otters Arena".contentEquals(venue.getText()));
    }

    @Test
    public void restartWithAStoredTeamLoadsItsAppInfoInTheBackground() throws Exception {
        chooseTeam(2, "south-otters");
        forgetFannex();
        // Counts appStart requests before the restart, so only the one it sends is seen.
        int appStarts = requestCount("POST /api/v3/south-otters/mobile/appStart");
        // Running the application's onCreate again starts the app as a new process would, with the
        // stored team already in place.
        RuntimeEnvironment.getApplication().onCreate();
        // Waits for both the request and the cache's carousel, which is filled from the answer.
        await(() -> requestCount("POST /api/v3/south-otters/mobile/appStart") > appStarts
                && Fannex.getFannex().getAppComponent().provideIAppCacheManager().getCarouselWrapper() != null);
    }

    @Test
    public void oneTeamIsChosenWithoutTheList() throws Exception {
        initFor("SINGLE_TEAM_CUSTOMER");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(RootActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("east-herons", Fannex.getFannex().getAppComponent().providePreferenceManager().getCurrentTeam().getUid());
        // The one-team customer also turns multi-team support off.
        assertFalse(Fannex.getFannex().getAppComponent().providePreferenceManager().isMultiTeamSupport());
    }

    @Test
    public void aStoredTeamMissingFromTheListAsksForANewChoice() throws Exception {
        // The stored team is one the default customer's list lacks, so the splash falls back to
        // the chooser.
        chooseTeam(3, "east-herons");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(TeamChooseActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void serverErrorShowsTheSnackbarWhoseRetryAsksAgain() throws Exception {
        initFor("UNKNOWN_CUSTOMER");
        int teams = requestCount("GET /api/v3/clients/UNKNOWN_CUSTOMER");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View bar = awaitSnackbar(splash);
        // the error answer (404) becomes an ApiException, which has no message
        assertEquals("", ((TextView) bar.findViewById(R.id.snackbar_text)).getText().toString());
        TextView retry = (TextView) bar.findViewById(R.id.snackbar_action);
        assertEquals("Retry", retry.getText().toString());
        // Exactly one clients request: this error is not retried on its own before the snackbar
        // appears.
        assertEquals(teams + 1, requestCount("GET /api/v3/clients/UNKNOWN_CUSTOMER"));
        int tokens = requestCount("POST /token");

        retry.performClick();
        // Retry logs in again and asks for the clients again; the customer is still unknown, so no
        // screen is started.
        await(() -> requestCount("POST /token") > tokens && requestCount("GET /api/v3/clients/UNKNOWN_CUSTOMER") > teams + 1);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void rejectedLoginShowsTheErrorAfterItsRetries() throws Exception {
        forgetFannex();
        // Same user and customer as usual, but with a password the server rejects.
        Fannex.init(RuntimeEnvironment.getApplication(), new FannexAuthConfig("apiuser", "WRONG_PASSWORD", "YOUR_CUSTOMER_ID"));
        int tokens = requestCount("POST /token");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // four attempts, three seconds apart
        await(() -> requestCount("POST /token") >= tokens + 3);
        TextView retry = (TextView) awaitSnackbar(splash).findViewById(R.id.snackbar_action);
        assertEquals("Retry", retry.getText().toString());
        // No screen opens after a rejected login.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void connectivityBroadcastDismissesTheErrorAndAsksAgain() throws Exception {
        initFor("UNKNOWN_CUSTOMER");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        awaitSnackbar(splash);
        // the server now answers for the customer: the host's own customer id is a known one
        forgetFannex();
        RuntimeEnvironment.getApplication().onCreate();

        // The broadcast makes the splash ask again, this time for a customer the server knows, so
        // the chooser opens.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(TeamChooseActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Lets the snackbar's dismissal run on the main clock until its view is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(splash.findViewById(R.id.snackbar_text));
    }

    private void initFor(String customerId) throws Exception {
        forgetFannex();
        Fannex.init(RuntimeEnvironment.getApplication(), new FannexAuthConfig("apiuser", "YOUR_API_PASSWORD", customerId));
    }

    private static Intent nextStarted() {
        // A one-element array lets the polling lambda hand back the intent it found.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    private static View awaitSnackbar(SplashActivity splash) {
        View[] text = new View[1];
        await(() -> (text[0] = splash.findViewById(R.id.snackbar_text)) != null);
        // The parent of the snackbar's text holds the Retry action too, so callers look up
        // snackbar_action in it.
        return (View) text[0].getParent();
    }
}
