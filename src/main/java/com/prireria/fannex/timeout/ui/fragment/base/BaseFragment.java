/*
 * Forwards errors to the hosting activity when it is a BaseActivity and otherwise ignores them.
 * getContext returns the hosting activity, which is null while the fragment is detached.
 */
package com.prireria.fannex.timeout.ui.fragment.base;

import android.content.Context;

import com.prireria.fannex.timeout.ui.activity.base.BaseActivity;

public abstract class BaseFragment extends com.prireria.fannex.timeout.ui.mvp.base.BaseFragment {

    public void handleError(final Throwable e) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).handleError(e);
        }
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

}
