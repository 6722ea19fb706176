/*
 * Dagger subcomponent whose inject method fills NoteFragment's injected members from NoteModule
 * bindings and the parent component's graph.
 */
package com.prireria.fannex.timeout.inject.component.subcomponent.note;

import com.prireria.fannex.timeout.inject.module.presenter.notes.NoteModule;
import com.prireria.fannex.timeout.ui.fragment.notes.NoteFragment;

import dagger.Subcomponent;

@Subcomponent(modules = NoteModule.class)
public interface NoteSubcomponent {

    void inject(NoteFragment fragment);

}
