/*
 * Base activity that shows errors in an OK-only warning dialog, falling back to a generic message.
 * In the cipher flavor it also clears a stored customer id when a multi-finger touch occurs.
 */
package com.prireria.fannex.timeout.ui.activity.base;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;

import com.prireria.fannex.timeout.BuildConfig;
import com.prireria.fannex.timeout.R;

public abstract class BaseActivity extends
                                   com.prireria.fannex.timeout.ui.mvp.base.BaseActivity {

	private static final String FLAVOR_TOUCH_LISTENER = "cipher";

	public void handleError(Throwable e) {
		// An exception with no message shows the localized unknown-error text instead.
		createAlertDialog(e.getMessage() != null ?
				e.getMessage() : getString(R.string.fannex_error_unknown)
		).show();
	}

	AlertDialog.Builder createAlertDialog(String message) {
		return new AlertDialog.Builder(getContext())
				.setTitle(getString(R.string.fannex_warning))
				.setMessage(message)
				.setPositiveButton(R.string.fannex_ok, null);
	}

	/**
	 Only for cipher logic.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (BuildConfig.FLAVOR.equals(FLAVOR_TOUCH_LISTENER)) {
			// The action index is 3 or more only when a fourth or later pointer goes down or up.
			// Putting null removes the stored customer id.
			if (ev.getActionIndex() >= 3) {
				getSharedPreferences(getString(R.string.fannex_shared_pref_cipher), Context.MODE_PRIVATE)
						.edit()
						.putString(getString(R.string.fannex_customer_id_cipher), null)
						.apply();
			}
		}

		// The event is always passed on, so the reset never consumes the touch.
		return super.dispatchTouchEvent(ev);
	}

	public Context getContext() {
		return this;
	}
}
