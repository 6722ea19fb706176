/*
 * Supplies the dependency injection and progress dialog handling shared by component fragments.
 * The constructor builds a fragment component from the application component and passes it to the
 * subclass's inject. onCreate creates the dialog helper that showProgressDialog,
 * hideProgressDialog and onDestroy use, so those calls need onCreate to have run first. Errors go
 * to the hosting activity when it is a BaseComponentActivity, and to BaseFragment otherwise. The
 * refresh and loading-progress hooks throw unless a subclass overrides them.
 */
package com.prireria.fannex.timeout.ui.fragment.base;

import android.os.Bundle;

import com.prireria.fannex.timeout.Fannex;
import com.prireria.fannex.timeout.inject.component.DaggerFragmentComponent;
import com.prireria.fannex.timeout.inject.component.FragmentComponent;
import com.prireria.fannex.timeout.ui.activity.base.BaseComponentActivity;
import com.prireria.fannex.timeout.ui.mvp.view.base.IView;
import com.prireria.fannex.timeout.util.ProgressDialogHelper;

public abstract class BaseComponentFragment extends BaseFragment implements IView {

    private ProgressDialogHelper progressDialogHelper;

    public abstract void inject(FragmentComponent fragmentComponent);

    public BaseComponentFragment() {
        // inject runs inside the superclass constructor, so it executes before the subclass's own
        // field initializers and constructor body.
        inject(injectComponent());
    }

    private FragmentComponent injectComponent() {
        return DaggerFragmentComponent
                .builder()
                .appComponent(Fannex.getFannex().getAppComponent())
                .build();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getContext returns the hosting activity (see BaseFragment), so the helper is built on
        // the activity rather than on the fragment.
        progressDialogHelper = new ProgressDialogHelper(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        progressDialogHelper.dismissDialog();
    }

    @Override
    public void showProgressDialog() {
        progressDialogHelper.showDialog();
    }

    @Override
    public void hideProgressDialog() {
        progressDialogHelper.dismissDialog();
    }

    @Override
    public void handleError(final Throwable e) {
        // Prefers the activity's richer handler. A host that is only a BaseActivity still gets the
        // error through super.
        if (getActivity() instanceof BaseComponentActivity) {
            ((BaseComponentActivity) getActivity()).handleError(e);
        } else {
            super.handleError(e);
        }
    }

    @Override
    public void showRefreshProgress() {
        throw new RuntimeException("You need to override this method for using swipeToRefresh");
    }

    @Override
    public void hideRefreshProgress() {
        throw new RuntimeException("You need to override this method for using swipeToRefresh");
    }

    @Override
    public void showProgress() {
        throw new RuntimeException("You need to override this method for using loading progress");
    }

    @Override
    public void hideProgress() {
        throw new RuntimeException("You need to override this method for using loading progress");
    }

}
