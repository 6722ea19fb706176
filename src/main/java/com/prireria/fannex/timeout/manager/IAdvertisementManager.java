/*
 * Contract for getting one sponsorship for each app screen. Each method takes no arguments and
 * returns an Observable of an Optional, so an empty Optional can report that no sponsorship exists
 * for that screen without emitting null. Callers pick the screen by picking the method.
 */
package com.prireria.fannex.timeout.manager;

import com.annimon.stream.Optional;
import com.prireria.fannex.timeout.entity.Sponsorship;

import rx.Observable;

public interface IAdvertisementManager {

    Observable<Optional<Sponsorship>> fetchAdvAlertDetails();

    Observable<Optional<Sponsorship>> fetchAdvAlertList();

    Observable<Optional<Sponsorship>> fetchAdvStandings();

    Observable<Optional<Sponsorship>> fetchAdvFiftyFifty();

    Observable<Optional<Sponsorship>> fetchAdvDealsList();

    Observable<Optional<Sponsorship>> fetchAdvNotesDetail();

    Observable<Optional<Sponsorship>> fetchAdvDealsDetail();

    Observable<Optional<Sponsorship>> fetchAdvGameSchedule();

    Observable<Optional<Sponsorship>> fetchAdvNotesList();

    Observable<Optional<Sponsorship>> fetchAdvGamedayHome();

    Observable<Optional<Sponsorship>> fetchAdvLineChart();

    Observable<Optional<Sponsorship>> fetchAdvMap();

    Observable<Optional<Sponsorship>> fetchAdvTwitter();

}
