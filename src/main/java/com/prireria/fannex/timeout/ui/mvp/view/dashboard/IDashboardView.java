/*
 * View contract for the dashboard that extends the base view. The app start data and the carousel
 * each get their own loading, content and error callbacks, so each can report its state
 * separately. It also receives check-in info, the current game event and timer ticks.
 */
package com.prireria.fannex.timeout.ui.mvp.view.dashboard;

import android.support.annotation.NonNull;

import com.prireria.fannex.timeout.entity.CarouselWrapper;
import com.prireria.fannex.timeout.entity.Timer;
import com.prireria.fannex.timeout.entity.appstart.AppStart;
import com.prireria.fannex.timeout.entity.appstart.CheckInInfo;
import com.prireria.fannex.timeout.entity.appstart.GameEvent;
import com.prireria.fannex.timeout.ui.mvp.view.base.IView;

public interface IDashboardView extends IView {

    void onAppStartLoading();

    void onAppStartContent(@NonNull AppStart appStart);

    void onAppStartError(Throwable throwable);

    void onCarouselLoading();

    void onCarouselContent(@NonNull CarouselWrapper wrapper);

    void onCarouselError(Throwable throwable);

    void onCheckIn(CheckInInfo checkInInfo);

    void onCurrentGameFetched(GameEvent gameEvent);

    void onTick(Timer timer);
}
