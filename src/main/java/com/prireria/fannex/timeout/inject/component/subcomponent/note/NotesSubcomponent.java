/*
 * Dagger subcomponent whose inject method fills NoteListFragment's injected members from
 * NotesModule bindings and the parent component's graph.
 */
package com.prireria.fannex.timeout.inject.component.subcomponent.note;

import com.prireria.fannex.timeout.inject.module.presenter.notes.NotesModule;
import com.prireria.fannex.timeout.ui.fragment.notes.NoteListFragment;

import dagger.Subcomponent;

@Subcomponent(modules = NotesModule.class)
public interface NotesSubcomponent {

    void inject(NoteListFragment fragment);

}
