/*
 * Dagger members injector that fills the presenter field of AdvertisementNavigableFragment from a
 * provider. create wraps the provider. injectMembers rejects a null instance and asks the provider
 * for a presenter on each call, so whether instances are shared depends on the provider's binding.
 */
package com.prireria.fannex.timeout.ui.fragment.base.advertisement;

import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.IAdvertisementPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdvertisementNavigableFragment_MembersInjector
        implements MembersInjector<AdvertisementNavigableFragment> {
    private final Provider<IAdvertisementPresenter> advertisementPresenterProvider;

    public AdvertisementNavigableFragment_MembersInjector(
            Provider<IAdvertisementPresenter> advertisementPresenterProvider) {
        this.advertisementPresenterProvider = advertisementPresenterProvider;
    }

    public static MembersInjector<AdvertisementNavigableFragment> create(
            Provider<IAdvertisementPresenter> advertisementPresenterProvider) {
        return new AdvertisementNavigableFragment_MembersInjector(advertisementPresenterProvider);
    }

    @Override
    public void injectMembers(AdvertisementNavigableFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The field is written directly, which is why advertisementPresenter must not be private.
        instance.advertisementPresenter = advertisementPresenterProvider.get();
    }
}
