/*
 * Dagger module binding the map screen's presenters: a MapPresenter built from the API and
 * analytics managers, and an advertisement presenter whose sponsorship source is the advertisement
 * manager's map fetch.
 */
package com.prireria.fannex.timeout.inject.module.presenter.map;

import com.prireria.fannex.timeout.manager.IAdvertisementManager;
import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.AdvertisementPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.IAdvertisementPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.map.IMapPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.map.MapPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.advertisement.OnChooseSponsorship;

import dagger.Module;
import dagger.Provides;

@Module
public class MapModule {
  @Provides
  public IMapPresenter provideMapPresenter(IApiManager apiManager, IAnalyticsManager analyticsManager) {
    return new MapPresenter(apiManager, analyticsManager);
  }

  @Provides
  protected IAdvertisementPresenter provideIAdvertisementPresenter(
      IAnalyticsManager analyticsManager,
      IAdvertisementManager advertisementManager) {
    // The method reference is bound to this manager instance, so the presenter later calls
    // fetchAdvMap on it; NoteModule and NotesModule bind other fetch methods at this step.
    OnChooseSponsorship sponsorship = advertisementManager::fetchAdvMap;
    return new AdvertisementPresenter(sponsorship, analyticsManager);
  }
}
