/*
 * Shows a sponsorship image in an ImageView that the subclass supplies, and reports views and
 * clicks on it. Injection is split: the subclass injects through injectFragment, and then the
 * advertisement presenter is registered with this fragment as its view. Each resume asks the
 * presenter to load a sponsorship. The presenter answers through onSponsorshipReceived, which
 * either loads and shows the ad or removes the view.
 */
package com.prireria.fannex.timeout.ui.fragment.base.advertisement;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.annimon.stream.Optional;
import com.prireria.fannex.timeout.entity.Sponsorship;
import com.prireria.fannex.timeout.inject.component.FragmentComponent;
import com.prireria.fannex.timeout.ui.fragment.base.navigable.BaseNavigableComponentFragment;
import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.IAdvertisementPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.advertisement.IAdvertisementView;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public abstract class AdvertisementNavigableFragment extends BaseNavigableComponentFragment implements IAdvertisementView {

    @Inject
    public IAdvertisementPresenter advertisementPresenter;

    @Override
    public void inject(final FragmentComponent fragmentComponent) {
        // registerPresenter uses advertisementPresenter, which must already be set by the
        // subclass's injection, so this order matters.
        injectFragment(fragmentComponent);
        registerPresenter(advertisementPresenter, this);
    }

    public abstract void injectFragment(final FragmentComponent fragmentComponent);

    public abstract ImageView provideAdvView();

    @Override
    public void onResume() {
        super.onResume();
        advertisementPresenter.loadSponsorship();
    }

    @Override
    public void onSponsorshipReceived(@NonNull final Optional<Sponsorship> sponsorshipOptional) {
        if (sponsorshipOptional.isPresent()) {
            final Sponsorship.Ads ads = sponsorshipOptional.get().getAds();
            // The image is scaled to fill the view's bounds and cropped to the centre.
            Picasso.with(getContext()).load(ads.getImageLink()).fit().centerCrop().into(provideAdvView());
            provideAdvView().setVisibility(View.VISIBLE);
            provideAdvView().setOnClickListener(view -> {
                // A click opens the ad's URL through the navigation manager and then logs a
                // "click" event under the ad id as a string.
                getNavigationManager().startWebViewScreen(ads.getUrl(), null, "", false, true);
                advertisementPresenter.sendSponsorAnalytics(String.valueOf(ads.getAdId()), "click");
            });
            // A "view" event is logged each time a sponsorship is delivered, not only the first
            // time.
            advertisementPresenter.sendSponsorAnalytics(String.valueOf(ads.getAdId()), "view");
        } else {
            // With no sponsorship, GONE removes the view from the layout rather than leaving an
            // empty gap.
            provideAdvView().setVisibility(View.GONE);
        }
    }

}
