package com.prireria.fannex.timeout.ui.mvp.base;

import android.content.Intent;
import android.os.Bundle;

/**
 * Defines the contract to interact with a presenter within an activity
 * 
 */
public interface IPresenterCallbacks {
	/**
	 * Each method is called from the matching lifecycle callback of the host.
	 */
	void onCreate(Bundle savedInstanceState);

	void onStart();

	void onResume();

	void onPause();

	void onStop();

	void onDestroy();

	void onSaveInstanceState(Bundle outState);

	boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
