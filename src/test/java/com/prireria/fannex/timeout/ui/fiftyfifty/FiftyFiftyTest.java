/*
 * Opens the 50/50 screen on the root and checks its total, winning-number label, masthead image
 * and stats. The second test covers the error path, where a Retry snackbar reloads the total.
 */
package com.prireria.fannex.timeout.ui.fiftyfifty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.ui.ScreenTestBase;
import com.prireria.fannex.timeout.ui.activity.root.RootActivity;
import com.prireria.fannex.timeout.ui.fragment.fiftyfifty.FiftyFiftyFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FiftyFiftyTest extends ScreenTestBase {

    @Test
    public void fiftyFiftyShowsTheMastheadAndTheCurrentTotalAndWinningNumber() {
        RootActivity root = openRoot();
        FiftyFiftyFragment fiftyFifty = open(root, FiftyFiftyFragment.create());
        View view = fiftyFifty.getView();
        await(() -> view.findViewById(R.id.contentView).isShown());
        assertEquals("12450", text(view, R.id.sum_textView));
        // For this answer the winning-number label ends in a space with no number after it.
        assertEquals("Winning number: ", text(view, R.id.winningNumber_textView));
        awaitImage((ImageView) view.findViewById(R.id.imageView));
        assertTrue(server.requests.contains("GET /img/fiftyfifty-masthead.png"));
        await(() -> ownStats().contains("GDY011/null"));
    }

    @Test
    public void serverErrorShowsRetryWhichLoadsTheTotal() {
        RootActivity root = openSettledRootAs(3, "east-herons");
        // The root first settles on east-herons. Switching to an unknown team makes the screen's
        // load fail, and switching back before Retry lets the reload succeed.
        chooseTeam(9, "no-such-team");
        FiftyFiftyFragment fiftyFifty = open(root, FiftyFiftyFragment.create());
        TextView retry = awaitSnackbarAction(root);
        assertEquals("Retry", retry.getText().toString());
        View content = fiftyFifty.getView().findViewById(R.id.contentView);
        assertFalse(content.isShown());

        chooseTeam(3, "east-herons");
        retry.performClick();
        // The content view stays hidden during the error and shows only after the retried load.
        await(content::isShown);
        assertEquals("12450", text(fiftyFifty.getView(), R.id.sum_textView));
    }
}
