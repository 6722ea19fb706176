/*
 * Marker view interface that adds no methods to those it inherits from IView.
 */
package com.prireria.fannex.timeout.ui.mvp.view.root;

import com.prireria.fannex.timeout.ui.mvp.view.base.IView;

public interface IRootView extends IView {
}
