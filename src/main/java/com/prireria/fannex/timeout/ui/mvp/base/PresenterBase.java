/*
 * Base presenter that stores the view passed to setView and supplies empty lifecycle callbacks, so
 * a subclass overrides only the ones it uses.
 */
package com.prireria.fannex.timeout.ui.mvp.base;

import android.content.Intent;
import android.os.Bundle;

/**
 * Keeps the view given by registerPresenter; the lifecycle callbacks do nothing until overridden
 * 
 */
public abstract class PresenterBase<TPresenterView> implements IPresenter<TPresenterView> {

	private TPresenterView view;

	@Override
	public void setView(TPresenterView view) {
		this.view = view;
	}

	/**
	 * Returns null until setView has been called.
	 */
	protected TPresenterView getView() {
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
	}

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		// False reports the result as unhandled, which lets a hosting BaseActivity or BaseFragment
		// offer it to the next presenter.
		return false;
	}
}
