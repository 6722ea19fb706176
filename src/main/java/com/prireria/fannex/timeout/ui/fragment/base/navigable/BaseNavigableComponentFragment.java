/*
 * Ties a component fragment to a host that implements INavigationActivity and gives subclasses
 * that host's navigation manager and toolbar setup. onAttach stores the host or throws. Until then
 * the stored field is null, so getNavigationManager and setToolbar work only after attach.
 */
package com.prireria.fannex.timeout.ui.fragment.base.navigable;

import android.content.Context;
import android.support.v7.widget.Toolbar;

import com.prireria.fannex.timeout.manager.INavigationManager;
import com.prireria.fannex.timeout.ui.activity.base.INavigationActivity;
import com.prireria.fannex.timeout.ui.fragment.base.BaseComponentFragment;

public abstract class BaseNavigableComponentFragment extends BaseComponentFragment {

    private INavigationActivity activity;

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Attaching to any other host fails at once, rather than later on the first navigation
        // call.
        if (context instanceof INavigationActivity) {
            activity = (INavigationActivity) context;
        } else
            throw new RuntimeException("You can use navigable fragment only in navigation activity");
    }

    public INavigationManager getNavigationManager() {
        return activity.getNavigationManager();
    }

    protected void setToolbar(final Toolbar toolbar, final boolean needsHomeIcon) {
        activity.setToolbar(toolbar, needsHomeIcon);
    }
}
