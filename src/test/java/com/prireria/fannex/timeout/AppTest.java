package com.prireria.fannex.timeout;

import android.os.Looper;

import com.prireria.fannex.timeout.entity.team.Team;
import com.prireria.fannex.timeout.ui.activity.root.RootActivity;
import com.prireria.fannex.timeout.ui.fragment.dashboard.DashboardFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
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
        if (server == null) {
            server = LocalApiServer.start(0);
            System.setProperty("fannex.baseUrl", server.getBaseUrl());
        }
    }

    /** Each test's Application calls Fannex.init again, which refuses a second instance. */
    @After
    public void forgetFannex() throws Exception {
        Field instance = Fannex.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Stores a team of the server's data as the current one, as the team chooser does. */
    protected static void chooseTeam(long id, String uid) {
        Fannex.getFannex().getAppComponent().providePreferenceManager().setCurrentTeam(new Team(id, uid, null, null));
    }

    /** Opens the root screen for the first team of the server's data and waits for its dashboard. */
    protected static RootActivity openRoot() {
        chooseTeam(1, "north-lynx");
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        await(() -> root.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DashboardFragment);
        return root;
    }

    /** Runs the main looper until the condition holds, while the app's background work goes on. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }
}
