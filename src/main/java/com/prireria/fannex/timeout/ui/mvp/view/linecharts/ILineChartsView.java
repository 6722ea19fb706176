/*
 * View contract that extends the base view with one callback receiving the list of line charts.
 */
package com.prireria.fannex.timeout.ui.mvp.view.linecharts;

import com.prireria.fannex.timeout.entity.linecharts.LineChart;
import com.prireria.fannex.timeout.ui.mvp.view.base.IView;

import java.util.List;

public interface ILineChartsView extends IView {

    void onLineChartsReceived(List<LineChart> content);
}
