/*
 * Drives one team's session through an alert list, an alert detail, the standings screen and a tap
 * on its ad, then checks that the server recorded no stats/create and no stats/sponsor bodies
 * carrying this install's device id.
 */
package com.prireria.fannex.timeout.analytics;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.ui.ScreenTestBase;
import com.prireria.fannex.timeout.ui.activity.root.RootActivity;
import com.prireria.fannex.timeout.ui.fragment.alerts.AlertFragment;
import com.prireria.fannex.timeout.ui.fragment.alerts.AlertListFragment;
import com.prireria.fannex.timeout.ui.fragment.standings.StandingsFragment;
import com.prireria.fannex.timeout.ui.fragment.webview.WebViewFragment;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** With FNX007 in the app start each screen sends its stat (see each screen's test); without it none is sent. */
public class AnalyticsTest extends ScreenTestBase {

    @Test
    public void withoutFnx007InTheAppStartScreensAndAdsSendNoStats() {
        // The test counts on team 3's app start having no FNX007. The settled open waits for the
        // dashboard's deal and sponsorship loads, so the standings ad comes from cached
        // sponsorships.
        RootActivity root = openSettledRootAs(3, "east-herons");
        AlertListFragment alerts = open(root, AlertListFragment.create());
        awaitRow((RecyclerView) alerts.getView().findViewById(R.id.recyclerView), 0).performClick();
        awaitScreen(root, AlertFragment.class);

        StandingsFragment standings = open(root, StandingsFragment.create());
        // Waiting for the second row gives the standings list time to load before the ad is looked
        // at.
        awaitRow((RecyclerView) standings.getView().findViewById(R.id.recyclerView), 1);
        ImageView ad = (ImageView) standings.getView().findViewById(R.id.adv_view);
        awaitImage(ad);
        ad.performClick();
        awaitScreen(root, WebViewFragment.class);

        // ownStats and ownSponsorStats keep only bodies whose uuid equals this install's unique
        // id, so bodies from any other device do not count.
        assertEquals(Collections.emptyList(), ownStats());
        assertEquals(Collections.emptyList(), ownSponsorStats());
    }
}
