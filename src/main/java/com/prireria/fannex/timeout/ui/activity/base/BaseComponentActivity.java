/*
 * Base for activities that need injection and progress dialogs. Each instance builds an
 * ActivityComponent from the application's AppComponent in its constructor and passes it to the
 * subclass's inject. The progress dialog helper exists only from onCreate, so showProgressDialog
 * and hideProgressDialog must be called after that point. Errors are printed in debug builds. API
 * errors show their server description, and all other errors fall through to the base dialog.
 */
package com.prireria.fannex.timeout.ui.activity.base;

import android.os.Bundle;

import com.prireria.fannex.timeout.BuildConfig;
import com.prireria.fannex.timeout.Fannex;
import com.prireria.fannex.timeout.api.exception.ApiException;
import com.prireria.fannex.timeout.inject.component.ActivityComponent;
import com.prireria.fannex.timeout.inject.component.DaggerActivityComponent;
import com.prireria.fannex.timeout.ui.mvp.view.base.IView;
import com.prireria.fannex.timeout.util.ProgressDialogHelper;

/**
 Abstract activity that contains main logic for all child activities.
 */
public abstract class BaseComponentActivity extends BaseActivity implements
                                                                 IView {

	private ProgressDialogHelper progressDialogHelper;

	/**
	 * Injection runs during construction, before onCreate, so the application's AppComponent must
	 * already exist when the activity is created.
	 */
	public BaseComponentActivity() {
		this.inject(injectComponent());
	}

	/**
	 Implement to inject your objects into component
	 */
	public abstract void inject(ActivityComponent activityComponent);

	/**
	 Initialize activityComponent.
	 @return component for child activities
	 */
	private ActivityComponent injectComponent() {
		return DaggerActivityComponent.builder()
		                              .appComponent(Fannex.getFannex()
		                                                  .getAppComponent())
		                              .build();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		progressDialogHelper = new ProgressDialogHelper(getContext());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing on destroy keeps a dialog that is still showing from outliving the activity.
		progressDialogHelper.dismissDialog();
	}

	/**
	 * These progress hooks, including the refresh ones, do nothing here; subclasses override them
	 * when they need visible progress.
	 */
	@Override
	public void showProgress() {

	}

	@Override
	public void hideProgress() {

	}

	@Override
	public void handleError(Throwable e) {
		if (BuildConfig.DEBUG) {
			e.printStackTrace();
		}
		// An ApiException is fully handled by its own dialog, so the generic message dialog is
		// skipped.
		if (handleApiException(e)) return;
		super.handleError(e);
	}

	@Override
	public void showProgressDialog() {
		progressDialogHelper.showDialog();
	}

	@Override
	public void hideProgressDialog() {
		progressDialogHelper.dismissDialog();
	}

	private boolean handleApiException(Throwable e) {
		if (e instanceof ApiException) {
			createAlertDialog(((ApiException) e).getError().getDescription()).show();
			return true;
		}
		return false;
	}

	@Override
	public void showRefreshProgress() {

	}

	@Override
	public void hideRefreshProgress() {

	}

}
