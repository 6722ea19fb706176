/*
 * View contract that lets a presenter close its activity and push a new colour drawable to the
 * screen.
 */
package com.prireria.fannex.timeout.ui.mvp.view.luts;

import android.graphics.drawable.ColorDrawable;

import com.prireria.fannex.timeout.ui.mvp.view.base.IView;

public interface ILutsView extends IView {

    void finishActivity();

    void onUpdateColor(ColorDrawable colorDrawable);
}
