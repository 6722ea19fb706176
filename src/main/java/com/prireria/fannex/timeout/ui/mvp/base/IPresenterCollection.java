package com.prireria.fannex.timeout.ui.mvp.base;

/**
 * Defines the contract to register and retrieve {@link IPresenter}
 * 
 */
public interface IPresenterCollection {
	<TPresenter extends IPresenter<TPresenterView>, TPresenterView> TPresenter registerPresenter(
			TPresenter presenter, TPresenterView presenterView);
}
