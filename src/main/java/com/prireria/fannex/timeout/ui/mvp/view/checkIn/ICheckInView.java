/*
 * View contract for check-in: one callback receives the check-in response, and the other receives
 * the seat data together with a CheckInFragment.DialogViewModel.
 */
package com.prireria.fannex.timeout.ui.mvp.view.checkIn;

import com.prireria.fannex.timeout.api.response.CheckInResponse;
import com.prireria.fannex.timeout.api.response.SeatsResponse;
import com.prireria.fannex.timeout.ui.fragment.checkin.CheckInFragment;
import com.prireria.fannex.timeout.ui.mvp.view.base.IView;

public interface ICheckInView extends IView {

    void onCheckIn(CheckInResponse response);

    void onLoadSeats(SeatsResponse seats, CheckInFragment.DialogViewModel viewModel);
}
