/*
 * Shakes the device through a Robolectric shadow accelerometer on the root screen and checks what
 * the shake starts: the LUTS screen and its colour cycle, a second opening after another screen
 * came over it, an error dialog when the team fails to load, and nothing at all for a light
 * movement. Each test must call openRootWithAccelerometer first, since it registers the sensor,
 * keeps the root controller in the root field and checks that a listener is attached; shake then
 * sends one event to every registered listener. Intents that the app starts are taken from the
 * shadow application's queue, and the test builds those activities itself.
 */
package com.prireria.fannex.timeout.ui.luts;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.prireria.fannex.timeout.AppTest;
import com.prireria.fannex.timeout.ui.activity.luts.LutsActivity;
import com.prireria.fannex.timeout.ui.activity.root.RootActivity;
import com.prireria.fannex.timeout.ui.activity.splash.SplashActivity;

import sdk.fannex.app.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LutsTest extends AppTest {

    /** The mini LUTS of the server's app start, 500 ms each. */
    private static final List<Integer> COLOURS = Arrays.asList(0xFFFF0000, 0xFF00FF00, 0xFF0000FF);

    /** The root screen that openRootWithAccelerometer opened. */
    private ActivityController<RootActivity> root;

    @Test
    public void shakeOpensLutsWhichPlaysEachColourForItsTimeUntilBack() {
        Sensor accelerometer = openRootWithAccelerometer();
        // Counts the stats requests so far, so the later search only covers those sent after the
        // shake.
        int stats = server.statsCreate.size();

        // 30 along x opens the screen here, while 15 in aLightMovementOpensNothing starts nothing.
        shake(accelerometer, 30f);

        Intent intent = application().getNextStartedActivity();
        assertEquals(LutsActivity.class.getName(), intent.getComponent().getClassName());
        // Only created, not started, so the colour can be read before the window is shown; it must
        // already be the first colour of the list.
        ActivityController<LutsActivity> controller = Robolectric.buildActivity(LutsActivity.class, intent).create();
        View colour = controller.get().findViewById(com.prireria.fannex.timeout.R.id.color_container);
        assertEquals(COLOURS.get(0), colourOf(colour));
        // Showing the window may move the looper's clock on, so the steps are counted from the colour it shows.
        LutsActivity luts = controller.start().postCreate(null).resume().visible().get();
        // Sampled every 100 ms for 3 s: each colour follows the one before it in the list, and each
        // one seen from its start to its end holds for its 500 ms.
        List<Integer> seen = new ArrayList<>();
        List<Integer> samples = new ArrayList<>();
        // 30 samples 100 ms apart span 3 s, six periods of 500 ms, enough for the cycle to pass
        // all three colours.
        for (int i = 0; i < 30; i++) {
            int now = colourOf(colour);
            // A new entry begins whenever the sampled colour differs from the last one seen;
            // samples counts how many ticks each entry lasted.
            if (seen.isEmpty() || seen.get(seen.size() - 1) != now) {
                seen.add(now);
                samples.add(0);
            }
            samples.set(samples.size() - 1, samples.get(samples.size() - 1) + 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // More entries than colours proves the cycle wrapped round at least once.
        assertTrue(seen.toString(), seen.size() > COLOURS.size());
        for (int i = 1; i < seen.size(); i++) {
            // Each colour must follow its predecessor in COLOURS; for example, after 0xFF0000FF at
            // index 2 the next must be index (2 + 1) % 3 = 0, 0xFFFF0000.
            assertEquals(COLOURS.get((COLOURS.indexOf(seen.get(i - 1)) + 1) % COLOURS.size()), seen.get(i));
        }
        // The first and last entries are skipped because sampling may have cut into them; each
        // middle one must last at least 5 ticks of 100 ms, its full 500 ms.
        for (int i = 1; i < seen.size() - 1; i++) {
            assertTrue(samples.toString(), samples.get(i) >= 5);
        }
        // Only the stats sent after the shake are searched, for one whose "fc" field is "FNX014".
        await(() -> server.statsCreate.subList(stats, server.statsCreate.size()).stream()
                .anyMatch(sent -> "FNX014".equals(sent.get("fc").getAsString())));

        luts.findViewById(com.prireria.fannex.timeout.R.id.back_button).performClick();
        // The back button finishes the LUTS screen.
        assertTrue(luts.isFinishing());
    }

    @Test
    public void shakeOpensLutsAgainOnceItIsClosedAfterAnotherScreenOpenedOverIt() {
        Sensor accelerometer = openRootWithAccelerometer();
        shake(accelerometer, 30f);
        // setup runs create, start, resume and visible in one call.
        ActivityController<LutsActivity> luts = Robolectric.buildActivity(LutsActivity.class, application().getNextStartedActivity()).setup();
        // The host app's launcher opens over it, hands on to the splash and closes.
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        // Takes the splash intent off the queue so the next read returns what the second shake
        // starts.
        application().getNextStartedActivity();

        // Follows the usual order when the top screen closes: LUTS pauses, root resumes, then LUTS
        // stops and is destroyed; only after that is the second shake sent.
        luts.pause();
        root.resume();
        luts.stop().destroy();
        shake(accelerometer, 30f);
        assertEquals(LutsActivity.class.getName(), application().getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedStatsRequestShowsItsErrorOverTheLuts() {
        Sensor accelerometer = openRootWithAccelerometer();
        // The stored team now names one the server does not know, after the root was opened for a
        // known team.
        chooseTeam(9, "no-such-team");
        shake(accelerometer, 30f);

        Robolectric.buildActivity(LutsActivity.class, application().getNextStartedActivity()).setup();
        // The dialog appears only once the failed request returns, so the test polls for it.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The dialog's message names the missing team.
        assertEquals("No team no-such-team", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aLightMovementOpensNothing() {
        Sensor accelerometer = openRootWithAccelerometer();
        shake(accelerometer, 15f);
        // Null means the weak shake started no activity at all.
        assertNull(application().getNextStartedActivity());
    }

    /** Opens the root screen as the splash does for a chosen team, so the app start is there when it resumes. */
    private Sensor openRootWithAccelerometer() {
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensorManager()).addSensor(accelerometer);
        chooseTeam(1, "north-lynx");
        // The splash chooses its next screen after its own work, so the started intent is polled
        // for.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // A one-element array lets the lambda hand back the intent it found.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = application().getNextStartedActivity()) != null);
        assertEquals(RootActivity.class.getName(), next[0].getComponent().getClassName());
        // Kept in the root field so tests can drive the root's lifecycle later.
        root = Robolectric.buildActivity(RootActivity.class, next[0]).setup();
        // A non-empty listener list proves the root has registered for sensor events before any
        // shake is sent.
        assertFalse(shadowOf(sensorManager()).getListeners().isEmpty());
        return accelerometer;
    }

    private static void shake(Sensor accelerometer, float x) {
        shadowOf(sensorManager()).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer)
                .setValues(new float[]{x, 0f, SensorManager.GRAVITY_EARTH})
                .setTimestamp(SystemClock.elapsedRealtimeNanos())
                .build());
    }

    private static Integer colourOf(View view) {
        // Reads the colour of a background that the screen sets as a plain ColorDrawable.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static SensorManager sensorManager() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    private static org.robolectric.shadows.ShadowApplication application() {
        return shadowOf((Application) RuntimeEnvironment.getApplication());
    }
}
