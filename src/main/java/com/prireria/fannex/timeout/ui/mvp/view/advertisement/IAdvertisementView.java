/*
 * View contract for a sponsorship; the value is a non-null Optional, so a missing sponsorship
 * arrives as an empty Optional, not null.
 */
package com.prireria.fannex.timeout.ui.mvp.view.advertisement;

import android.support.annotation.NonNull;

import com.annimon.stream.Optional;
import com.prireria.fannex.timeout.entity.Sponsorship;
import com.prireria.fannex.timeout.ui.mvp.view.base.IView;

public interface IAdvertisementView extends IView {

    void onSponsorshipReceived(@NonNull Optional<Sponsorship> sponsorship);
}
