/*
 * Dagger module for the single-note screen. It binds INotePresenter to a NotePresenter that needs
 * only analytics, and an advertisement presenter fed by the advertisement manager's notes-detail
 * fetch.
 */
package com.prireria.fannex.timeout.inject.module.presenter.notes;

import com.prireria.fannex.timeout.manager.IAdvertisementManager;
import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.AdvertisementPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.IAdvertisementPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.notes.view.INotePresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.notes.view.NotePresenter;
import com.prireria.fannex.timeout.ui.mvp.view.advertisement.OnChooseSponsorship;

import dagger.Module;
import dagger.Provides;

@Module
public class NoteModule {
  @Provides
  public INotePresenter provideNotePresenter(IAnalyticsManager analyticsManager) {
    return new NotePresenter(analyticsManager);
  }

  @Provides
  protected IAdvertisementPresenter provideIAdvertisementPresenter(IAnalyticsManager analyticsManager,
      IAdvertisementManager advertisementManager) {
    // Binding fetchAdvNotesDetail is the only thing that sets this advertisement presenter apart
    // from the map and notes-list ones, which use the same constructor call.
    OnChooseSponsorship sponsorship = advertisementManager::fetchAdvNotesDetail;
    return new AdvertisementPresenter(sponsorship, analyticsManager);
  }
}
