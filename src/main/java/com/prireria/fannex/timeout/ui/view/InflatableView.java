/*
 * Contract by which custom views name the layout resource they inflate into themselves.
 */
package com.prireria.fannex.timeout.ui.view;

public interface InflatableView {

    int getLayoutId();
}
