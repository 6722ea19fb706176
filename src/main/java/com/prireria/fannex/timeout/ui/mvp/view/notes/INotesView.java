/*
 * View contract through which a presenter hands the screen its list of Note entities.
 */
package com.prireria.fannex.timeout.ui.mvp.view.notes;

import com.prireria.fannex.timeout.entity.Note;
import com.prireria.fannex.timeout.ui.mvp.view.base.IView;

import java.util.List;

public interface INotesView extends IView {

    void onNotesReceived(List<Note> note);
}
