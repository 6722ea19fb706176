/*
 * Sets the two injectable fields of a schedule fragment from Dagger providers: the advertisement
 * presenter, which the fragment inherits from its base, and the schedule presenter that it
 * declares. The constructor and create only store the providers. Nothing is fetched until
 * injectMembers runs, and each call fetches from both providers again.
 */
package com.prireria.fannex.timeout.ui.fragment.schedule;

import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.IAdvertisementPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.schedule.ISchedulePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleFragment_MembersInjector implements MembersInjector<ScheduleFragment> {
  private final Provider<IAdvertisementPresenter> advertisementPresenterProvider;

  private final Provider<ISchedulePresenter> schedulePresenterProvider;

  public ScheduleFragment_MembersInjector(
      Provider<IAdvertisementPresenter> advertisementPresenterProvider,
      Provider<ISchedulePresenter> schedulePresenterProvider) {
    this.advertisementPresenterProvider = advertisementPresenterProvider;
    this.schedulePresenterProvider = schedulePresenterProvider;
  }

  /**
   * Static factory that wraps the two providers in a new injector and does no other work.
   */
  public static MembersInjector<ScheduleFragment> create(
      Provider<IAdvertisementPresenter> advertisementPresenterProvider,
      Provider<ISchedulePresenter> schedulePresenterProvider) {
    return new ScheduleFragment_MembersInjector(
        advertisementPresenterProvider, schedulePresenterProvider);
  }

  @Override
  public void injectMembers(ScheduleFragment instance) {
    // A null target is rejected with an exception instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() runs once per field on every injection.
    instance.advertisementPresenter = advertisementPresenterProvider.get();
    instance.schedulePresenter = schedulePresenterProvider.get();
  }
}
