/*
 * Navigable fragment with no dependencies to inject; inject does nothing, and create returns a new
 * instance without arguments.
 */
package com.prireria.fannex.timeout.ui.fragment.about;

import com.prireria.fannex.timeout.inject.component.FragmentComponent;
import com.prireria.fannex.timeout.ui.fragment.base.navigable.BaseNavigableComponentFragment;

public class AboutFragment extends BaseNavigableComponentFragment {

    @Override
    public void inject(final FragmentComponent fragmentComponent) {

    }

    public static AboutFragment create() {
        return new AboutFragment();
    }
}
