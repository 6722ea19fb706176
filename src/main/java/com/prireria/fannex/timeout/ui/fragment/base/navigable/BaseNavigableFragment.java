/*
 * Gives the same host check and navigation helpers as BaseNavigableComponentFragment, but extends
 * the mvp BaseFragment directly. It therefore has no injection component or progress dialog.
 * getNavigationManager and setToolbar need onAttach to have stored the host first.
 */
package com.prireria.fannex.timeout.ui.fragment.base.navigable;

import android.content.Context;
import android.support.v7.widget.Toolbar;

import com.prireria.fannex.timeout.manager.INavigationManager;
import com.prireria.fannex.timeout.ui.activity.base.INavigationActivity;
import com.prireria.fannex.timeout.ui.mvp.base.BaseFragment;

public abstract class BaseNavigableFragment extends BaseFragment {

    private INavigationActivity activity;

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The context passed to onAttach is the host activity, so it must implement
        // INavigationActivity or attach throws.
        if (context instanceof INavigationActivity) {
            activity = (INavigationActivity) context;
        } else throw new RuntimeException("You can use navigable fragment only in navigation activity");
    }

    public INavigationManager getNavigationManager() {
        return activity.getNavigationManager();
    }

    protected void setToolbar(final Toolbar toolbar, final boolean needsHomeIcon) {
        activity.setToolbar(toolbar, needsHomeIcon);
    }
}
