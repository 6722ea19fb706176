/*
 * Functional interface whose single method supplies an observable of optional sponsorships, so a
 * lambda can provide it.
 */
package com.prireria.fannex.timeout.ui.mvp.view.advertisement;

import com.annimon.stream.Optional;
import com.prireria.fannex.timeout.entity.Sponsorship;

import rx.Observable;

@FunctionalInterface
public interface OnChooseSponsorship {

    Observable<Optional<Sponsorship>> load();
}
