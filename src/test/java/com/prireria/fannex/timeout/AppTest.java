package com.prireria.fannex.timeout;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prireria.fannex.timeout.api.response.CheckInResponse;
import com.prireria.fannex.timeout.entity.appstart.CheckInInfo;
import com.prireria.fannex.timeout.entity.team.Team;
import com.prireria.fannex.timeout.ui.activity.root.RootActivity;
import com.prireria.fannex.timeout.ui.fragment.dashboard.DashboardFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import localserver.LocalApiServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the real Application from the manifest runs against the local server,
 * which starts once and is named to Fannex through its base-URL setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static LocalApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The field is static, so the server starts once per JVM and later test classes reuse it
        // and its base URL.
        if (server == null) {
            server = LocalApiServer.start(0);
            // Set before any test creates the Application, which reads the base URL from this
            // setting.
            System.setProperty("fannex.baseUrl", server.getBaseUrl());
        }
    }

    /** The activities of this test that are not destroyed yet. */
    private final List<Activity> activities = new ArrayList<>();

    @Before
    public void trackActivities() {
        // Each test has its own Application, so this callback only sees that test's activities.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { activities.add(activity); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { activities.remove(activity); }
        });
    }

    /**
     * Destroys the activities the test left open, so that their presenters' timers and loads stop
     * instead of reaching the views of an ended test while the next one runs.
     */
    @After
    public void destroyActivities() {
        // Iterates a copy, because each destroy calls onActivityDestroyed, which removes from the
        // list being looped over.
        for (Activity activity : new ArrayList<>(activities)) {
            ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().callActivityOnDestroy(activity);
        }
    }

    /** Each test's Application calls Fannex.init again, which refuses a second instance. */
    @After
    public void forgetFannex() throws Exception {
        // Relies on the private static field being named instance. A rename makes getDeclaredField
        // throw NoSuchFieldException.
        Field instance = Fannex.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The receiver is null because the field is static.
        instance.set(null, null);
    }

    /** Stores a team of the server's data as the current one, as the team chooser does. */
    protected static void chooseTeam(long id, String uid) {
        Fannex.getFannex().getAppComponent().providePreferenceManager().setCurrentTeam(new Team(id, uid, null, null));
    }

    /** Checks the first team's fan in to event 42 through the app's ApiManager and stores the check-in, as check-in does. */
    protected static CheckInResponse storeCheckIn() {
        // toBlocking().first() blocks this thread until the server answers. It throws if nothing
        // is emitted.
        chooseTeam(1, "north-lynx");
        CheckInResponse checkedIn = Fannex.getFannex().getAppComponent().provideApiManager()
                .checkIn(42, "S101", "2", 3).toBlocking().first();
        // The event id is stored as the string "42" to match the 42 passed to checkIn above.
        Fannex.getFannex().getAppComponent().providePreferenceManager().setEventOnCheckIn(new CheckInInfo(
                checkedIn.getEventCheckinID(), checkedIn.getEventUID(), "42", true, "S101", "2", 3));
        return checkedIn;
    }

    /**
     * Grants the location permission, gives the network provider this last known position, turns location on and
     * fetches the position as the splash does, so that each app start carries it.
     */
    protected static void givePosition(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        // Permission and last known location are set before update, so the update sees both.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
        Fannex.setLocationSupport(true);
        Fannex.getFannex().getAppComponent().provideApplicationStateManager().update();
    }

    /**
     * Opens the root screen for the first team of the server's data and waits for its dashboard and the stored app
     * start, without which the screens send no stats.
     */
    protected static RootActivity openRoot() {
        chooseTeam(1, "north-lynx");
        // setup() takes the activity through create, start and resume before waiting.
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        await(() -> root.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DashboardFragment
                && Fannex.getFannex().getAppComponent().providePreferenceManager().getAppStart() != null);
        return root;
    }

    /** Runs the main looper until the condition holds, while the app's background work goes on. */
    protected static void await(BooleanSupplier condition) {
        // Gives up after 15 seconds.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Idling runs the work posted to the main thread, such as observeOn deliveries, before
            // the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // Short pause so background threads can progress between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** Taps the bottom-sheet menu item with the given title, scrolling the menu on while it is not in sight. */
    protected static void tapMenu(RootActivity root, String title) {
        RecyclerView menu = (RecyclerView) root.findViewById(R.id.bottom_recyclerView);
        // A one-element array, because the lambda can only capture effectively final locals.
        View[] item = new View[1];
        await(() -> (item[0] = menuItem(menu, title)) != null);
        item[0].performClick();
    }

    private static View menuItem(RecyclerView menu, String title) {
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView text = (TextView) menu.getChildAt(i).findViewById(R.id.feature_textView);
            // contentEquals compares with the CharSequence from getText, whatever its type.
            if (title.contentEquals(text.getText())) {
                return menu.getChildAt(i);
            }
        }
        // Each miss scrolls down by half the list's height. await then tries again after the next
        // idle.
        menu.scrollBy(0, menu.getHeight() / 2);
        return null;
    }

    protected static <T extends Fragment> T awaitFragment(RootActivity root, Class<T> type) {
        // With a null previous, any fragment of the type matches.
        return awaitFragment(root, type, null);
    }

    /** Waits for the root's top screen to be of the given type and other than the previous one. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T awaitFragment(RootActivity root, Class<T> type, Fragment previous) {
        Fragment[] top = new Fragment[1];
        // previous is compared by identity, so a new instance of the same type still counts.
        await(() -> type.isInstance(top[0] = root.getSupportFragmentManager().findFragmentById(R.id.container)) && top[0] != previous);
        return (T) top[0];
    }
}
