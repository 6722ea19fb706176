/*
 * Looks up the sponsorship ad shown on each app screen, using the sponsorship list from the cache
 * manager. Each public fetch method only passes its own fixed feature code to getSponsorship.
 * getSponsorship searches the cached list for that code. Every result is an Optional, so a screen
 * with no matching ad gets an empty value instead of an error.
 */
package com.prireria.fannex.timeout.manager.impl;

import com.annimon.stream.Optional;
import com.prireria.fannex.timeout.entity.Sponsorship;
import com.prireria.fannex.timeout.manager.IAdvertisementManager;
import com.prireria.fannex.timeout.manager.IAppCacheManager;
import com.fernandocejas.frodo.annotation.RxLogObservable;

import rx.Observable;

public class AdvertisementManager implements IAdvertisementManager {

    /**
     * Holds the sponsorship list that all lookups search. The list is read again on every call, so
     * no copy is kept here.
     */
    private IAppCacheManager appCacheManager;

    public AdvertisementManager(IAppCacheManager appCacheManager) {
        this.appCacheManager = appCacheManager;
    }

    @Override
    public Observable<Optional<Sponsorship>> fetchAdvGameSchedule() {
        return getSponsorship("GDY005");
    }

    @Override
    public Observable<Optional<Sponsorship>> fetchAdvStandings() {
        return getSponsorship("GDY006");
    }

    @Override
    public Observable<Optional<Sponsorship>> fetchAdvLineChart() {
        return getSponsorship("GDY007");
    }

    @Override
    public Observable<Optional<Sponsorship>> fetchAdvAlertList() {
        return getSponsorship("FNX001");
    }

    @Override
    public Observable<Optional<Sponsorship>> fetchAdvAlertDetails() {
        return getSponsorship("FNX002");
    }

    @Override
    public Observable<Optional<Sponsorship>> fetchAdvNotesList() {
        return getSponsorship("GDY001");
    }

    @Override
    public Observable<Optional<Sponsorship>> fetchAdvNotesDetail() {
        return getSponsorship("GDY002");
    }

    @Override
    public Observable<Optional<Sponsorship>> fetchAdvDealsList() {
        return getSponsorship("GDY003");
    }

    @Override
    public Observable<Optional<Sponsorship>> fetchAdvDealsDetail() {
        return getSponsorship("GDY004");
    }

    @Override
    public Observable<Optional<Sponsorship>> fetchAdvMap() {
        return getSponsorship("GDY010");
    }

    @Override
    public Observable<Optional<Sponsorship>> fetchAdvFiftyFifty() {
        return getSponsorship("GDY011");
    }

    @Override
    public Observable<Optional<Sponsorship>> fetchAdvTwitter() {
        return getSponsorship("GDY012");
    }

    @Override
    public Observable<Optional<Sponsorship>> fetchAdvGamedayHome() {
        return getSponsorship("GDY013");
    }

    @RxLogObservable(RxLogObservable.Scope.EVERYTHING)
    private Observable<Optional<Sponsorship>> getSponsorship(String featureCode) {
        return appCacheManager.fetchSponsorships().flatMap(sponsorships -> {
            // A null list is answered with an empty Optional here, before the list is handed to
            // Observable.from.
            if (sponsorships == null || sponsorships.isEmpty()) {
                return Observable.just(Optional.<Sponsorship>empty());
            }
            return Observable.from(sponsorships).firstOrDefault(
                    null,
                    sponsorship -> sponsorship.getFeatureCode().equals(featureCode)
                            && sponsorship.getAds() != null).map(Optional::ofNullable);
        });
    }

}
