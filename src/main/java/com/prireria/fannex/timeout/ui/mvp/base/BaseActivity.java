/*
 * Relays the activity's lifecycle, saved-state and activity-result calls to the presenters
 * registered with it, in registration order. registerPresenter gives a presenter its view and adds
 * it to one list, which each callback walks after its super call. A presenter registered after
 * this class's onCreate has run misses that onCreate call.
 */
package com.prireria.fannex.timeout.ui.mvp.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that hands its lifecycle calls to the presenters registered with it
 * 
 */
public abstract class BaseActivity extends AppCompatActivity implements IPresenterCollection {

	/**
	 * Only registerPresenter adds to this list and nothing removes from it, so a presenter
	 * registered twice gets every callback twice. Registering from inside one of the loops below
	 * makes the ArrayList iterator throw ConcurrentModificationException.
	 */
	private final List<IPresenterCallbacks> presenters = new ArrayList<>();

	@Override
	public <TPresenter extends IPresenter<TPresenterView>, TPresenterView> TPresenter registerPresenter(
			TPresenter presenter, TPresenterView presenterView) {
		presenter.setView(presenterView);
		presenters.add(presenter);
		return presenter;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		for (IPresenterCallbacks presenter : presenters) {
			presenter.onCreate(savedInstanceState);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		for (IPresenterCallbacks presenter : presenters) {
			presenter.onStart();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		for (IPresenterCallbacks presenter : presenters) {
			presenter.onResume();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		for (IPresenterCallbacks presenter : presenters) {
			presenter.onPause();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		for (IPresenterCallbacks presenter : presenters) {
			presenter.onStop();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		for (IPresenterCallbacks presenter : presenters) {
			presenter.onDestroy();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		for (IPresenterCallbacks presenter : presenters) {
			presenter.onSaveInstanceState(outState);
		}
	}

	/**
	 * Stops at the first presenter that reports the result as handled
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		for (IPresenterCallbacks presenter : presenters) {
			// super runs first, so the framework sees every result. The first presenter that
			// returns true ends the loop, and the presenters after it never see that result.
			if (presenter.onActivityResult(requestCode, resultCode, data)) {
				return;
			}
		}
	}
}
