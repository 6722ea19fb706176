/*
 * Dagger module for the notes list screen. It binds INotesPresenter to a NotesPresenter built from
 * the API and analytics managers, and an advertisement presenter whose sponsorship source is the
 * notes-list fetch.
 */
package com.prireria.fannex.timeout.inject.module.presenter.notes;

import com.prireria.fannex.timeout.manager.IAdvertisementManager;
import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.AdvertisementPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.IAdvertisementPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.notes.list.INotesPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.notes.list.NotesPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.advertisement.OnChooseSponsorship;

import dagger.Module;
import dagger.Provides;

@Module
public class NotesModule{

  @Provides
  public INotesPresenter provideNotesPresenter(IApiManager apiManager, IAnalyticsManager analyticsManager) {
    return new NotesPresenter(apiManager, analyticsManager);
  }

  @Provides
  protected IAdvertisementPresenter provideIAdvertisementPresenter(IAnalyticsManager analyticsManager,
      IAdvertisementManager advertisementManager) {
    // The sponsorship is bound to fetchAdvNotesList on this manager instance, while NoteModule
    // binds the same presenter type with fetchAdvNotesDetail instead.
    OnChooseSponsorship sponsorship = advertisementManager::fetchAdvNotesList;
    return new AdvertisementPresenter(sponsorship, analyticsManager);
  }
}
