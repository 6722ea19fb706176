package com.prireria.fannex.timeout.ui.mvp.presenter.luts;

import com.prireria.fannex.timeout.entity.appstart.Luts;
import com.prireria.fannex.timeout.ui.mvp.presenter.base.IPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.luts.ILutsView;

import java.util.ArrayList;

/**
 * Presenter that shows a sequence of Luts colours on its view.
 */
public interface ILutsPresenter extends IPresenter<ILutsView> {

    /**
     * Shows each colour for its time in turn. With repeatOnce the list runs once and the view is
     * then finished; otherwise it repeats until the presenter is destroyed.
     */
    void startAnimation(ArrayList<Luts> lutsList, boolean repeatOnce);
}
