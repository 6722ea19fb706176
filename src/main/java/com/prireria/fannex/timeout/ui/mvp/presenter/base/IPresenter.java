/*
 * Empty extension of the base mvp IPresenter, adding no members, for presenters in this package.
 */
package com.prireria.fannex.timeout.ui.mvp.presenter.base;

public interface IPresenter<View> extends com.prireria.fannex.timeout.ui.mvp.base.IPresenter<View>{
}
