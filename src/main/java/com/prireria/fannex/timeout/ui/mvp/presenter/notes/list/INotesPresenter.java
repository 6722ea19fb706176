package com.prireria.fannex.timeout.ui.mvp.presenter.notes.list;

import com.prireria.fannex.timeout.ui.mvp.presenter.base.IPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.notes.INotesView;

/**
 * Presenter for the game notes list view.
 */
public interface INotesPresenter extends IPresenter<INotesView> {
    /**
     * When refresh is false, a load is skipped once notes have been received.
     */
    void loadNotes(boolean refresh);

    /**
     * Sends a stat carrying the given message. Failures go to the view's handleError.
     */
    void sendAnalytics(String message);
}
