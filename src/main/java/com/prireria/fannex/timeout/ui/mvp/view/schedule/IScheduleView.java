/*
 * View contract through which a presenter hands a list of Schedule entities to the screen for
 * display.
 */
package com.prireria.fannex.timeout.ui.mvp.view.schedule;

import com.prireria.fannex.timeout.entity.schedule.Schedule;
import com.prireria.fannex.timeout.ui.mvp.view.base.IView;

import java.util.List;

public interface IScheduleView extends IView {

    void onSchedulesReceived(List<Schedule> scheduleList);
}
