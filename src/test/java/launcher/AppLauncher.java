/*
 * Walks the app from its first screen through each activity it starts, one activity per loop pass.
 * For each activity still running, show captures its texts and picture, settle waits until the
 * server's recorded request count stops changing, and a second capture is taken only if the
 * visible texts changed in the meantime. The next started intent, if any, is then built and set
 * up, after a finishing activity has been torn down. The shown counter runs across all activities,
 * so captures are numbered in the order they were taken.
 */
package launcher;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prireria.fannex.timeout.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import sdk.fannex.app.ui.MainActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): Robolectric is the Android host. It starts the local server, lets the real Application
 * start, opens the launcher activity and follows the activities the app starts, as Android would. For each screen
 * it prints the visible texts and saves a picture under target/screens/. Not part of the tests.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends AppTest {

    private final File screens = new File("target/screens");
    /**
     * Incremented before each capture, so the first picture gets 01 and file names sort in the
     * order taken.
     */
    private int shown;

    @Test
    public void launch() throws IOException {
        System.out.println("Backend: " + server.getBaseUrl());
        // the user accepts each permission the app asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screens.mkdirs();

        // setup drives the activity through create, start, resume and visible, so the first screen
        // is laid out before the loop reads it.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        while (controller != null) {
            Activity activity = controller.get();
            // An activity that finished during setup is not captured, but the intent it started is
            // still followed below.
            if (!activity.isFinishing()) {
                String before = show(activity);
                settle();
                // Checks finishing again because the activity may end while settle waits. A second
                // capture happens only when the texts differ, so an unchanged screen is saved
                // once.
                if (!activity.isFinishing() && !texts(activity.getWindow().getDecorView()).equals(before)) {
                    show(activity);
                }
            }
            // Each pass takes one intent from the application's queue of started activities. When
            // there is none, controller becomes null and the walk ends.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (activity.isFinishing()) {
                // Only a finishing activity is torn down. One that is still running stays behind
                // while the next one is shown.
                controller.pause().stop().destroy();
            }
            controller = next == null ? null : start(next);
        }
    }

    @SuppressWarnings("unchecked")
    private ActivityController<? extends Activity> start(Intent intent) {
        try {
            // Needs an explicit intent, because the class to build is read from its component.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the app's background work finish: until the server has had no request for two seconds. */
    private void settle() {
        // Polls every 50 ms for at most 30 seconds, and the quiet timer restarts whenever the
        // request count changes. Example: requests seen at 0.1 s and 1.5 s make it return a little
        // after 3.5 s.
        long quietSince = System.currentTimeMillis();
        int requests = server.requests.size();
        for (long end = quietSince + 30000; System.currentTimeMillis() < end; ) {
            // Running the main looper's queued tasks lets finished requests deliver their results
            // to the UI, and those results may start further requests.
            shadowOf(Looper.getMainLooper()).idle();
            if (server.requests.size() != requests) {
                requests = server.requests.size();
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 2000) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early, and the screen is then captured as it is.
                return;
            }
        }
    }

    /** Prints the screen's texts, saves its picture and answers the texts. */
    private String show(Activity activity) throws IOException {
        // Runs pending main-thread tasks first, so the texts and the drawing include updates that
        // were posted.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // Example: the third capture overall, taken of MainActivity, is named 03-MainActivity.
        String name = String.format("%02d-%s", ++shown, activity.getClass().getSimpleName());
        String texts = texts(root);
        System.out.print("== Screen " + name + "\n" + texts);
        // The decor view needs a non-zero size from layout, because createBitmap rejects a zero
        // width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(screens, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so compress ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file);
        // launch compares the returned texts with a later reading to tell whether settle changed
        // the screen.
        return texts;
    }

    /**
     * Collects the text of every shown, non-empty TextView in depth-first order, one indented line
     * each, including subclasses such as buttons. The children of a group that is not shown are
     * never visited.
     */
    private String texts(View view) {
        StringBuilder texts = new StringBuilder();
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("   ").append(((TextView) view).getText()).append('\n');
        }
        if (view.isShown() && view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.append(texts(group.getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
