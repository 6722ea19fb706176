package com.prireria.fannex.timeout.ui;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.prireria.fannex.timeout.AppTest;
import com.prireria.fannex.timeout.Fannex;
import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.manager.IAppCacheManager;
import com.prireria.fannex.timeout.ui.activity.root.RootActivity;
import com.prireria.fannex.timeout.ui.fragment.dashboard.DashboardFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers shared by the screen tests: open a screen as the menu does, find its rows and messages. */
public abstract class ScreenTestBase extends AppTest {

    /** Opens the root screen for a team of the server's data and waits for its dashboard menu. */
    protected static RootActivity openRootAs(long id, String uid) {
        chooseTeam(id, uid);
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        // Waits for the dashboard in the container and then for the menu's rows to be laid out.
        await(() -> root.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DashboardFragment);
        RecyclerView menu = (RecyclerView) root.findViewById(R.id.bottom_recyclerView);
        await(() -> menu.getChildCount() > 0);
        return root;
    }

    /**
     * Opens the root screen for a team and waits until the dashboard's loads are over: the carousel
     * loads of its view and of its reload on resume each end with the deals, and the reload then
     * loads the sponsorships, so the ads stay cached after it.
     */
    protected static RootActivity openSettledRootAs(long id, String uid) {
        // Requests recorded before the team is chosen are left out, so counting starts with this
        // root's loads.
        int from = server.requests.size();
        RootActivity root = openRootAs(id, uid);
        // Two deals requests are wanted, plus a sponsorships request after the first of them.
        // Deals, sponsorships, deals ends the wait; deals and sponsorships alone does not, nor
        // does sponsorships followed by two deals.
        await(() -> {
            int deals = 0;
            boolean adsAfterDeals = false;
            // A copy is iterated so that requests recorded meanwhile do not disturb the loop.
            List<String> requests = new ArrayList<>(server.requests);
            for (String request : requests.subList(from, requests.size())) {
                if (request.startsWith("GET /api/v3/" + uid + "/deals")) {
                    deals++;
                } else if (deals >= 1 && request.startsWith("GET /api/v3/" + uid + "/sponsorships")) {
                    adsAfterDeals = true;
                }
            }
            return deals >= 2 && adsAfterDeals;
        });
        IAppCacheManager cache = Fannex.getFannex().getAppComponent().provideIAppCacheManager();
        // The sponsorships can reach the cache after their request is seen, so the cache is
        // awaited too.
        await(() -> cache.getSponsorships() != null);
        return root;
    }

    /** Taps the bottom-sheet menu item with the given title. */
    protected static void tapMenu(RootActivity root, int title) {
        tapMenu(root, root.getString(title));
    }

    /** Opens a screen the way the menu's onClick does. */
    protected static <T extends Fragment> T open(RootActivity root, T fragment) {
        root.getNavigationManager().openFragment(fragment);
        // openFragment can return before the fragment is resumed and has its view.
        await(() -> fragment.isResumed() && fragment.getView() != null);
        return fragment;
    }

    /** Waits for the top screen of the root to be of the given type and shown. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T awaitScreen(RootActivity root, Class<T> type) {
        await(() -> {
            Fragment top = root.getSupportFragmentManager().findFragmentById(R.id.container);
            return type.isInstance(top) && top.isResumed() && top.getView() != null;
        });
        return (T) root.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Waits for the row at the position of a list to be laid out. */
    protected static View awaitRow(RecyclerView list, int position) {
        // The adapter has to hold the position first, or scrolling to it has nothing to reach.
        await(() -> list.getAdapter().getItemCount() > position);
        View[] row = new View[1];
        await(() -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder == null) {
                // asked on each try, as a reload that empties the list for a moment drops a pending scroll
                list.scrollToPosition(position);
                return false;
            }
            row[0] = holder.itemView;
            return true;
        });
        return row[0];
    }

    /** Waits for Picasso to set the image, moving the main clock past its batching delay. */
    protected static void awaitImage(ImageView image) {
        await(() -> {
            // Each try moves the main clock 50 ms, so the wait also covers a batching delay longer
            // than one step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return image.getDrawable() != null;
        });
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Waits for the snackbar of the root screen and gives its action button. */
    protected static TextView awaitSnackbarAction(RootActivity root) {
        View[] action = new View[1];
        // The action view can exist while hidden, so it is awaited visible as well.
        await(() -> (action[0] = root.findViewById(android.support.design.R.id.snackbar_action)) != null
                && action[0].getVisibility() == View.VISIBLE);
        return (TextView) action[0];
    }

    /**
     * Drags down from the top of a list, as a pull to refresh does. The spinner's settle animation
     * ends in a draw pass, which Robolectric does not make, so its end is called as the view would.
     */
    protected static void pull(SwipeRefreshLayout swipe) {
        // All the events share one down time, so they read as a single gesture spread over 700 ms.
        long t = SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        // 30 moves of 20 px, from y 30 to y 610, far enough to start a refresh, as the assertion
        // below checks.
        for (int y = 30; y <= 610; y += 20) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, 610, 0));
        // A second of main clock lets the settle animation run before the refresh state is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(swipe.isRefreshing());
        try {
            // The listener is a private field of the support library; if the field is absent, the
            // AssertionError fails the test here.
            Field end = SwipeRefreshLayout.class.getDeclaredField("mRefreshListener");
            end.setAccessible(true);
            ((Animation.AnimationListener) end.get(swipe)).onAnimationEnd(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for a dialog to show and gives its message. */
    protected static String awaitDialogMessage() {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Requests the server recorded, as "METHOD /path", that start with the given text. */
    protected static int requestCount(String prefix) {
        int count = 0;
        // Counts over everything the server has recorded, so callers compare a count taken before
        // an action with one taken after it.
        for (String request : server.requests) {
            if (request.startsWith(prefix)) {
                count++;
            }
        }
        return count;
    }

    /** The stats/create bodies this app install has sent, as "fc/fr". */
    protected static List<String> ownStats() {
        List<String> own = new ArrayList<>();
        for (JsonObject stat : own(server.statsCreate)) {
            own.add(value(stat, "fc") + "/" + value(stat, "fr"));
        }
        return own;
    }

    /** The stats/sponsor bodies this app install has sent, as "aid/evt". */
    protected static List<String> ownSponsorStats() {
        List<String> own = new ArrayList<>();
        for (JsonObject stat : own(server.statsSponsor)) {
            own.add(value(stat, "aid") + "/" + value(stat, "evt"));
        }
        return own;
    }

    private static String value(JsonObject body, String name) {
        // A missing field and a JSON null both give null, which shows in the joined text, as in
        // "FNX001/null".
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
    }

    private static List<JsonObject> own(List<JsonObject> bodies) {
        // A body belongs to this install when its uuid equals the state manager's unique id;
        // bodies without a uuid are left out.
        String device = Fannex.getFannex().getAppComponent().provideApplicationStateManager().getUniqueId();
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject stat : bodies) {
            if (stat.has("uuid") && device.equals(stat.get("uuid").getAsString())) {
                own.add(stat);
            }
        }
        return own;
    }
}
