package com.prireria.fannex.timeout.ui.transition;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.TransitionSet;

/**
 * Shared-element transition for the detail screens: moves, resizes and rescales the shared image
 * all at once.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class DetailTransition extends TransitionSet {

    /**
     * Callers must be on Lollipop or later, since android.transition is used directly.
     */
    public DetailTransition() {
        setOrdering(ORDERING_TOGETHER);
        // ChangeBounds moves and resizes the view, ChangeTransform changes its scale, and
        // ChangeImageTransform changes the image matrix inside an ImageView.
        addTransition(new ChangeBounds())
                .addTransition(new ChangeTransform())
                .addTransition(new ChangeImageTransform());
    }
}
