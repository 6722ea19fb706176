package com.prireria.fannex.timeout;

import android.os.Looper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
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
