/*
 * Covers two flows around the app start. In the first, the token request that opening the root
 * makes has its response text stored as is in preferences. In the second, a stored check-in makes
 * the root fetch payloads for it when the screen returns from the background, and the results land
 * in the app cache.
 */
package com.prireria.fannex.timeout.intrasonics;

import com.prireria.fannex.timeout.AppTest;
import com.prireria.fannex.timeout.Fannex;
import com.prireria.fannex.timeout.api.response.CheckInResponse;
import com.prireria.fannex.timeout.manager.IAppCacheManager;
import com.prireria.fannex.timeout.manager.IPreferenceManager;
import com.prireria.fannex.timeout.ui.activity.root.RootActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class IntrasonicsTest extends AppTest {

    @Test
    public void appStartWithIntrasonicsKeepsTheTokenText() {
        // Requests made before this index come from earlier setup, so only newer ones are searched
        // for the token call.
        int before = server.requests.size();
        openRoot();
        IPreferenceManager preferences = Fannex.getFannex().getAppComponent().providePreferenceManager();
        await(() -> preferences.getIntrasonicsJsonToken() != null);
        // The trailing newline shows the response text is kept whole, not trimmed.
        assertEquals("local-intrasonics-token-5150\n", preferences.getIntrasonicsJsonToken());
        assertTrue(server.requests.subList(before, server.requests.size()).contains("GET /api/v3/north-lynx/intrasonics/token/5150"));
    }

    @Test
    public void storedCheckInFetchesAndKeepsThePayloadsOnReturn() {
        CheckInResponse checkedIn = storeCheckIn();
        IAppCacheManager cache = Fannex.getFannex().getAppComponent().provideIAppCacheManager();
        ActivityController<RootActivity> root = Robolectric.buildActivity(RootActivity.class).setup();
        await(() -> Fannex.getFannex().getAppComponent().providePreferenceManager().getAppStart() != null);
        // Counted only after the app start is saved, so a payload request made by the return below
        // can be told apart from any made on first open.
        int before = server.payloadRequests.size();

        // A full pause-to-resume cycle of the same activity, which is what makes the fetch happen
        // here.
        root.pause().stop().restart().start().resume();

        await(() -> server.payloadRequests.size() > before && cache.getPayloads() != null);
        // The last payload request is matched to the stored check-in through its eventCheckinId.
        assertEquals((int) checkedIn.getEventCheckinID(), server.payloadRequests.get(server.payloadRequests.size() - 1).get("eventCheckinId").getAsInt());
        assertEquals(2, cache.getPayloads().size());
        assertEquals("trigger-1", cache.getPayloads().get(0).getIntrasonicsTrigger());
    }
}
