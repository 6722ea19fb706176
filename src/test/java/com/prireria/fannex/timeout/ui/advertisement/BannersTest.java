/*
 * For each screen, opened as the menu does, this walks one team's session, waits for the screen's
 * ad image and taps it. It checks that the web page opened belongs to one of the two ads of that
 * screen's feature code and that this install sent view and click sponsor stats for that ad.
 * openFirst reaches the detail screens through the first row of their lists; checkAd does the tap
 * and both checks.
 */
package com.prireria.fannex.timeout.ui.advertisement;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.ui.ScreenTestBase;
import com.prireria.fannex.timeout.ui.activity.root.RootActivity;
import com.prireria.fannex.timeout.ui.fragment.alerts.AlertFragment;
import com.prireria.fannex.timeout.ui.fragment.alerts.AlertListFragment;
import com.prireria.fannex.timeout.ui.fragment.deals.DealFragment;
import com.prireria.fannex.timeout.ui.fragment.deals.DealListFragment;
import com.prireria.fannex.timeout.ui.fragment.fiftyfifty.FiftyFiftyFragment;
import com.prireria.fannex.timeout.ui.fragment.linecharts.LineChartsFragment;
import com.prireria.fannex.timeout.ui.fragment.map.MapFragment;
import com.prireria.fannex.timeout.ui.fragment.notes.NoteFragment;
import com.prireria.fannex.timeout.ui.fragment.notes.NoteListFragment;
import com.prireria.fannex.timeout.ui.fragment.schedule.ScheduleFragment;
import com.prireria.fannex.timeout.ui.fragment.standings.StandingsFragment;
import com.prireria.fannex.timeout.ui.fragment.webview.WebViewFragment;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class BannersTest extends ScreenTestBase {

    /** The server's ads of a feature code have the ids first and first + 1 (FNX001: 103, 104; FNX002: 105, 106, ...). */
    @Test
    public void eachScreenShowsTheAdOfItsFeatureCodeWhichOpensItsPageWithViewAndClickStats() {
        // The settled open waits until the sponsorships are cached, so the screens below find
        // their ads already loaded.
        RootActivity root = openSettledRootAs(1, "north-lynx");
        checkAd(root, open(root, AlertListFragment.create()), 103);
        // Detail screens take the next id pair: the alert list's ads are 103 and 104, the alert's
        // are 105 and 106, and each screen after that moves two ids on.
        checkAd(root, openFirst(root, AlertListFragment.create(), AlertFragment.class), 105);
        checkAd(root, open(root, NoteListFragment.create()), 107);
        checkAd(root, openFirst(root, NoteListFragment.create(), NoteFragment.class), 109);
        checkAd(root, open(root, DealListFragment.create()), 111);
        checkAd(root, openFirst(root, DealListFragment.create(), DealFragment.class), 113);
        checkAd(root, open(root, ScheduleFragment.create()), 115);
        checkAd(root, open(root, StandingsFragment.create()), 117);
        checkAd(root, open(root, LineChartsFragment.create()), 119);
        checkAd(root, open(root, MapFragment.create()), 121);
        checkAd(root, open(root, FiftyFiftyFragment.create()), 123);
    }

    /** Opens a list screen and taps its first row. */
    private static <T extends Fragment> T openFirst(RootActivity root, Fragment list, Class<T> detail) {
        open(root, list);
        awaitRow((RecyclerView) list.getView().findViewById(R.id.recyclerView), 0).performClick();
        return awaitScreen(root, detail);
    }

    /** Waits for the screen's ad, taps it and checks the page and the stats belong to one of its two ads. */
    private static void checkAd(RootActivity root, Fragment screen, int firstAdId) {
        ImageView ad = (ImageView) screen.getView().findViewById(R.id.adv_view);
        awaitImage(ad);
        ad.performClick();
        String url = awaitScreen(root, WebViewFragment.class).getArguments().getString("url_extra");
        // Everything after ?id= is parsed, so a url ending in ?id=104 gives 104. Either id of the
        // pair is accepted below, since which of the two shows is not fixed here.
        int id = Integer.parseInt(url.substring(url.indexOf("?id=") + 4));
        assertTrue(url, url.startsWith(server.getBaseUrl() + "/page/ad?id=") && (id == firstAdId || id == firstAdId + 1));
        // The stats are awaited rather than read once; ownSponsorStats turns each body into
        // aid/evt, for example 104/view and 104/click.
        await(() -> ownSponsorStats().contains(id + "/view") && ownSponsorStats().contains(id + "/click"));
    }
}
