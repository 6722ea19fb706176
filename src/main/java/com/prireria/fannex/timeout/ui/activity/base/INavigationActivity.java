package com.prireria.fannex.timeout.ui.activity.base;

import android.support.v7.widget.Toolbar;

import com.prireria.fannex.timeout.manager.INavigationManager;

/**
 interface for activity that contains main INavigationManager
 */
public interface INavigationActivity {

	/**
	 * withOnIconClick chooses whether the toolbar's navigation icon reacts to clicks.
	 */
	void setToolbar(Toolbar toolbar, boolean withOnIconClick);

	/**
	 * Gives fragments and other views access to the activity's navigation.
	 */
	INavigationManager getNavigationManager();
}
