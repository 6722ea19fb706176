/*
 * Opens the venue map screen and checks that its image is fetched from the server and that the
 * screen's stats entry follows; the second test loads the map under an unknown team, checks that
 * the image stays empty behind a Retry snackbar, then restores the known team and retries until
 * the image arrives.
 */
package com.prireria.fannex.timeout.ui.map;

import android.widget.ImageView;
import android.widget.TextView;

import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.ui.ScreenTestBase;
import com.prireria.fannex.timeout.ui.activity.root.RootActivity;
import com.prireria.fannex.timeout.ui.fragment.map.MapFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MapTest extends ScreenTestBase {

    @Test
    public void mapShowsTheVenueMapImageFromTheServer() {
        RootActivity root = openRoot();
        MapFragment map = open(root, MapFragment.create());
        awaitImage((ImageView) map.getView().findViewById(R.id.map_imageView));
        // server.requests holds lines of method and path, so the image fetch is matched by its
        // path.
        assertTrue(server.requests.contains("GET /img/venue-map.png"));
        await(() -> ownStats().contains("GDY010/null"));
    }

    @Test
    public void serverErrorShowsRetryWhichLoadsTheMap() {
        RootActivity root = openSettledRootAs(3, "east-herons");
        chooseTeam(9, "no-such-team");
        MapFragment map = open(root, MapFragment.create());
        TextView retry = awaitSnackbarAction(root);
        assertEquals("Retry", retry.getText().toString());
        ImageView image = (ImageView) map.getView().findViewById(R.id.map_imageView);
        // No drawable is set while the load has failed.
        assertNull(image.getDrawable());

        chooseTeam(3, "east-herons");
        retry.performClick();
        // Retry under the known team must now fill the image.
        awaitImage(image);
    }
}
