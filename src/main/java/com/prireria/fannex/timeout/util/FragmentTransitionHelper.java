/*
 * Sets up the fragment transitions used when moving from one fragment to a detail fragment.
 */
package com.prireria.fannex.timeout.util;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.transition.Fade;

import com.prireria.fannex.timeout.ui.transition.DetailTransition;

public class FragmentTransitionHelper {
    private FragmentTransitionHelper() {
        throw new InstantiationError();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void imposeSimpleShareTransition(Fragment firstFragment, Fragment secondFragment) {
        secondFragment.setSharedElementEnterTransition(new DetailTransition());
        secondFragment.setEnterTransition(new Fade());
        firstFragment.setExitTransition(new Fade());
        secondFragment.setSharedElementReturnTransition(new DetailTransition());
    }
}
