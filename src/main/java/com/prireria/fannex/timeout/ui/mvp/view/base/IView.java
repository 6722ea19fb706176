/*
 * Base contract for every view: show and hide pairs for plain, refresh and dialog progress, plus
 * error handling and an Android context.
 */
package com.prireria.fannex.timeout.ui.mvp.view.base;

import android.content.Context;

public interface IView {

    void showProgress();

    void hideProgress();

    void showRefreshProgress();

    void hideRefreshProgress();

    void showProgressDialog();

    void hideProgressDialog();

    void handleError(Throwable throwable);

    Context getContext();
}
