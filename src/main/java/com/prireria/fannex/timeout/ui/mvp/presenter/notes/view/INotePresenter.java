package com.prireria.fannex.timeout.ui.mvp.presenter.notes.view;

import com.prireria.fannex.timeout.ui.mvp.presenter.base.IPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.notes.INoteView;

/**
 * Presenter for the single note view.
 */
public interface INotePresenter extends IPresenter<INoteView> {

    /**
     * Reports that a single note was viewed, passing its id with the event.
     */
    void sendAnalytics(String noteId);
}
