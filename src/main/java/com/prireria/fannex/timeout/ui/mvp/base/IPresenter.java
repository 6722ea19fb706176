package com.prireria.fannex.timeout.ui.mvp.base;

/**
 * Defines the minimal required methods of a presenter
 * 
 */
public interface IPresenter<TPresenterView> extends
		IPresenterCallbacks {
	/**
	 * Attaches the view that this presenter drives.
	 */
	void setView(TPresenterView view);
}
