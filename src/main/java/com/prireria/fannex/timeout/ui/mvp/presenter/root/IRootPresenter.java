/*
 * Presenter contract for the root screen's view; it adds nothing to IPresenter.
 */
package com.prireria.fannex.timeout.ui.mvp.presenter.root;

import com.prireria.fannex.timeout.ui.mvp.presenter.base.IPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.root.IRootView;

public interface IRootPresenter extends IPresenter<IRootView> {
}
