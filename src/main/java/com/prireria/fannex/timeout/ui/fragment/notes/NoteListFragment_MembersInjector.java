/*
 * Fills a NoteListFragment's advertisement presenter and notes presenter from two providers.
 * create wraps the providers in an injector, and injectMembers asks each provider for a value on
 * every call. The static injectNotesPresenter sets only the notes presenter.
 */
package com.prireria.fannex.timeout.ui.fragment.notes;

import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.IAdvertisementPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.notes.list.INotesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteListFragment_MembersInjector implements MembersInjector<NoteListFragment> {
  private final Provider<IAdvertisementPresenter> advertisementPresenterProvider;

  private final Provider<INotesPresenter> notesPresenterProvider;

  public NoteListFragment_MembersInjector(
      Provider<IAdvertisementPresenter> advertisementPresenterProvider,
      Provider<INotesPresenter> notesPresenterProvider) {
    this.advertisementPresenterProvider = advertisementPresenterProvider;
    this.notesPresenterProvider = notesPresenterProvider;
  }

  public static MembersInjector<NoteListFragment> create(
      Provider<IAdvertisementPresenter> advertisementPresenterProvider,
      Provider<INotesPresenter> notesPresenterProvider) {
    return new NoteListFragment_MembersInjector(
        advertisementPresenterProvider, notesPresenterProvider);
  }

  @Override
  public void injectMembers(NoteListFragment instance) {
    // A null fragment is rejected with NullPointerException before either provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class advertisement presenter is assigned first, then the list's own notes
    // presenter.
    instance.advertisementPresenter = advertisementPresenterProvider.get();
    instance.notesPresenter = notesPresenterProvider.get();
  }

  /**
   * Sets only the notes presenter from the given provider, leaving the advertisement presenter
   * unchanged, and does no null check on the fragment.
   */
  public static void injectNotesPresenter(
      NoteListFragment instance, Provider<INotesPresenter> notesPresenterProvider) {
    instance.notesPresenter = notesPresenterProvider.get();
  }
}
