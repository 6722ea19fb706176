/*
 * Contract for the check-in screen's presenter: the loading calls answer asynchronously through
 * the view, while the two list getters answer at once from sections already loaded.
 */
package com.prireria.fannex.timeout.ui.mvp.presenter.checkIn;

import com.prireria.fannex.timeout.entity.Section;
import com.prireria.fannex.timeout.ui.fragment.checkin.CheckInFragment;
import com.prireria.fannex.timeout.ui.mvp.presenter.base.IPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.checkIn.ICheckInView;

import java.util.List;

public interface ICheckInPresenter
        extends IPresenter<ICheckInView> {

    void loadSections();

    void loadSeats(String sectionId,
                   CheckInFragment.DialogViewModel dialogViewModel);

    List<Section> getSections();

    List<Section> getSuits();

    void sendAnalytics(String from,
                       String tag);

    void checkIn(Integer eventId,
                 String sectionId,
                 String row,
                 Integer seat);
}
