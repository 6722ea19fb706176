/*
 * Checks the web view screen: menu pages loaded in WebViewFragment with or without back and
 * forward controls, a link marked openExternal opening in a new fragment, the page reloaded after
 * the root is recreated, the page's JavaScript bridge starting LUTS, the game list URL carrying a
 * stored check-in with a banner that opens the ad it shows, and a custom tab as a view intent.
 * Robolectric's shadow WebView only records loads, history and registered objects, so page
 * navigation and link taps are driven through the shadow and the WebViewClient directly.
 */
package com.prireria.fannex.timeout.ui.webview;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.api.response.CheckInResponse;
import com.prireria.fannex.timeout.entity.Sponsorship;
import com.prireria.fannex.timeout.ui.activity.luts.LutsActivity;
import com.prireria.fannex.timeout.ui.ScreenTestBase;
import com.prireria.fannex.timeout.ui.activity.root.RootActivity;
import com.prireria.fannex.timeout.ui.fragment.webview.WebViewFragment;
import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebViewTest extends ScreenTestBase {

    @Test
    public void menuPageWithControlsOpensAnOpenExternalLinkInANewWebView() {
        RootActivity root = openRoot();
        tapMenu(root, "Team Shop");
        WebViewFragment shop = awaitFragment(root, WebViewFragment.class);
        WebView webView = (WebView) shop.getView().findViewById(R.id.web_view);
        // The menu entry loads the server's base URL plus the page path.
        assertEquals(server.getBaseUrl() + "/page/shop", shadowOf(webView).getLastLoadedUrl());
        View back = shop.getView().findViewById(R.id.webView_control_back);
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals(View.VISIBLE, shop.getView().findViewById(R.id.webView_control_forward).getVisibility());
        // The page's own navigation, which the shadow WebView does not run.
        shadowOf(webView).pushEntryToHistory(server.getBaseUrl() + "/page/shop");
        // Two entries give the back control something to go back to.
        shadowOf(webView).pushEntryToHistory(server.getBaseUrl() + "/page/tickets");
        back.performClick();
        // The back control calls goBack once on the WebView.
        assertEquals(1, shadowOf(webView).getGoBackInvocations());

        String partner = server.getBaseUrl() + "/page/partner";
        // The client returns false for the marked link, and the shadow records the partner URL
        // without its openExternal query as the last load.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request(partner + "?openExternal=true")));
        assertEquals(partner, shadowOf(webView).getLastLoadedUrl());
        // The container's fragment changes from the shop to a new one, which loads the partner
        // page.
        await(() -> root.getSupportFragmentManager().findFragmentById(R.id.container) != shop);
        WebViewFragment opened = awaitFragment(root, WebViewFragment.class);
        assertEquals(partner, shadowOf((WebView) opened.getView().findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void recreatedRootReloadsTheOpenPageWithItsControls() {
        chooseTeam(1, "north-lynx");
        // Built by hand, so the controller is kept for the recreate below.
        ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class).setup();
        tapMenu(controller.get(), "Team Shop");
        awaitFragment(controller.get(), WebViewFragment.class);

        // After the activity is rebuilt, the fragment must load its page again with its controls
        // shown.
        View shop = awaitScreen(controller.recreate().get(), WebViewFragment.class).getView();
        assertEquals(server.getBaseUrl() + "/page/shop", shadowOf((WebView) shop.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, shop.findViewById(R.id.webView_control_back).getVisibility());
    }

    @Test
    public void pageBridgeOpensTheMiniLutsOnAPageWithoutControls() {
        RootActivity root = openRoot();
        tapMenu(root, "Fan FAQ");
        WebViewFragment faq = awaitFragment(root, WebViewFragment.class);
        // This page shows no controls.
        assertEquals(View.GONE, faq.getView().findViewById(R.id.webView_control_back).getVisibility());
        WebView webView = (WebView) faq.getView().findViewById(R.id.web_view);

        ((WebViewFragment.WebAppInterface) shadowOf(webView).getJavascriptInterface("Android")).FNX014();

        // The bridge call registered under "Android" started LUTS, with the feature code and a
        // list of three entries as extras.
        Intent luts = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LutsActivity.class.getName(), luts.getComponent().getClassName());
        assertEquals("FNX014", luts.getStringExtra(LutsActivity.EXTRA_FEATURE));
        assertEquals(3, luts.getParcelableArrayListExtra(LutsActivity.EXTRA_LUTS_LIST).size());
    }

    /** Sponsorship picks an ad at random on each call; here each call takes the next ad, so two picks differ. */
    @Test
    public void gameListCarriesTheCheckInAndItsBannerOpensTheAdItShows() throws Exception {
        // The stored check-in's fields and event UID must appear in the game list URL.
        CheckInResponse checkedIn = storeCheckIn();
        // The banner shows only once the dashboard has cached the ads.
        RootActivity root = openSettledRootAs(1, "north-lynx");
        // The banner's image is fetched again even if an earlier test left it in Picasso's memory cache.
        Picasso.with(root).invalidate(server.getBaseUrl() + "/img/ad-fnx017-1.png");
        Picasso.with(root).invalidate(server.getBaseUrl() + "/img/ad-fnx017-2.png");
        // Requests are counted from here, so only the banner's image fetches are searched.
        int before = server.requests.size();
        // Sponsorship's static random is swapped by reflection; the original is restored in
        // finally, so later tests get it back.
        Field random = Sponsorship.class.getDeclaredField("random");
        random.setAccessible(true);
        Object original = random.get(null);
        random.set(null, new Random() {
            private int next;

            @Override
            public int nextInt(int bound) {
                // Returns 0, 1, 2 and so on modulo bound; with bound 2 that is 0, 1, 0, so two
                // picks in a row take different ads.
                return next++ % bound;
            }
        });
        try {
            tapMenu(root, root.getString(R.string.fannex_game_list));
            WebViewFragment list = awaitFragment(root, WebViewFragment.class);
            String url = shadowOf((WebView) list.getView().findViewById(R.id.web_view)).getLastLoadedUrl();
            assertTrue(url, url.startsWith(server.getBaseUrl() + "/page/game-list?device="));
            // The URL ends with the check-in's section, row, seat, event UID and the game.
            assertTrue(url, url.endsWith("&section=S101&row=2&seat=3&checkin=" + checkedIn.getEventUID() + "&game=42"));

            View banner = list.getView().findViewById(R.id.webView_ad_banner);
            // The banner is visible only because the dashboard cached the ads before this screen
            // opened.
            assertEquals(View.VISIBLE, banner.getVisibility());
            List<String> requests = server.requests;
            String[] shown = new String[1];
            // Each poll advances the main looper by 50 ms, then keeps the first ad image request
            // in shown[0].
            await(() -> {
                // Picasso's deferred fit, retries and batches wait on the main clock
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                return (shown[0] = requests.subList(before, requests.size()).stream()
                        .filter(r -> r.startsWith("GET /img/ad-fnx017-")).findFirst().orElse(null)) != null;
            });
            banner.performClick();
            WebViewFragment ad = awaitFragment(root, WebViewFragment.class, list);
            // The image the banner fetched decides the page: ad 1's image opens id 129 and any
            // other opens id 130, so the banner opens the ad it shows.
            assertEquals(shown[0].equals("GET /img/ad-fnx017-1.png") ? server.getBaseUrl() + "/page/ad?id=129"
                    : server.getBaseUrl() + "/page/ad?id=130",
                    shadowOf((WebView) ad.getView().findViewById(R.id.web_view)).getLastLoadedUrl());
        } finally {
            // Restored even when an assert fails, so later tests get the original random.
            random.set(null, original);
        }
    }

    @Test
    public void customTabOpensItsUrl() {
        RootActivity root = openRoot();
        String schedule = server.getBaseUrl() + "/page/schedule";
        // Only the URL is given; both other arguments are null.
        root.getNavigationManager().startCustomTabsScreen(schedule, null, null);
        Intent view = shadowOf(root).getNextStartedActivity();
        // The custom tab is started as a view intent carrying the URL as its data.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(schedule), view.getData());
    }

    private static WebResourceRequest request(String url) {
        // A minimal main-frame GET with a user gesture, no redirect and no headers, as a tapped
        // link would give.
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
