/*
 * Empty view contract that declares nothing beyond the methods it inherits from IView.
 */
package com.prireria.fannex.timeout.ui.mvp.view.notes;

import com.prireria.fannex.timeout.ui.mvp.view.base.IView;

public interface INoteView extends IView {

}
