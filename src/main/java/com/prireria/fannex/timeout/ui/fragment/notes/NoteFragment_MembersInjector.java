/*
 * Fills a NoteFragment's advertisement presenter and note presenter from two providers.
 * injectMembers sets both fields on every call. The static injectPresenter sets only the note
 * presenter, from whatever provider it is given.
 */
package com.prireria.fannex.timeout.ui.fragment.notes;

import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.IAdvertisementPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.notes.view.INotePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteFragment_MembersInjector implements MembersInjector<NoteFragment> {
  private final Provider<IAdvertisementPresenter> advertisementPresenterProvider;

  private final Provider<INotePresenter> presenterProvider;

  public NoteFragment_MembersInjector(
      Provider<IAdvertisementPresenter> advertisementPresenterProvider,
      Provider<INotePresenter> presenterProvider) {
    this.advertisementPresenterProvider = advertisementPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NoteFragment> create(
      Provider<IAdvertisementPresenter> advertisementPresenterProvider,
      Provider<INotePresenter> presenterProvider) {
    return new NoteFragment_MembersInjector(
        advertisementPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NoteFragment instance) {
    // A null fragment is rejected up front, so neither provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class advertisement presenter is set before the fragment's own presenter.
    instance.advertisementPresenter = advertisementPresenterProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter field and leaves the advertisement presenter as it was; unlike
   * injectMembers, it does no null check on the fragment.
   */
  public static void injectPresenter(
      NoteFragment instance, Provider<INotePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
