/*
 * Passes the fragment's lifecycle, saved-state and activity-result calls on to its registered
 * presenters, oldest first, always after the framework's super call. Presenters join through
 * registerPresenter, which sets the view before adding them. To receive onCreate, a subclass
 * registers before it calls super.onCreate.
 */
package com.prireria.fannex.timeout.ui.mvp.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that hands its lifecycle calls to the presenters registered with it
 * 
 */
public abstract class BaseFragment extends Fragment implements IPresenterCollection {

	/**
	 * Grows with each registerPresenter call and is never cleared or checked for duplicates.
	 * Adding to it while a callback loop is iterating would throw ConcurrentModificationException.
	 */
	private final List<IPresenterCallbacks> presenters = new ArrayList<>();

	@Override
	public <TPresenter extends IPresenter<TPresenterView>, TPresenterView> TPresenter registerPresenter(
			TPresenter presenter, TPresenterView presenterView) {
		// The view is set before the presenter joins the list, so every callback it receives comes
		// after setView.
		presenter.setView(presenterView);
		presenters.add(presenter);
		return presenter;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		for (IPresenterCallbacks presenter : presenters) {
			presenter.onCreate(savedInstanceState);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		for (IPresenterCallbacks presenter : presenters) {
			presenter.onStart();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		for (IPresenterCallbacks presenter : presenters) {
			presenter.onResume();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		for (IPresenterCallbacks presenter : presenters) {
			presenter.onPause();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		for (IPresenterCallbacks presenter : presenters) {
			presenter.onStop();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		for (IPresenterCallbacks presenter : presenters) {
			presenter.onDestroy();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		for (IPresenterCallbacks presenter : presenters) {
			presenter.onSaveInstanceState(outState);
		}
	}

	/**
	 * Stops at the first presenter that reports the result as handled
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		for (IPresenterCallbacks presenter : presenters) {
			// Returning on the first true result means at most one presenter handles a given
			// request. When none returns true, the loop ends without further action.
			if (presenter.onActivityResult(requestCode, resultCode, data)) {
				return;
			}
		}
	}
}
