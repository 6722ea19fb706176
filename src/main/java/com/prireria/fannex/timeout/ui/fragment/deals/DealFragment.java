/*
 * Shows one Deal: its image, headline, text, and creation date and time. The deal and the
 * shared-element transition name travel in a Bundle built by create and are written back in
 * onSaveInstanceState, so onCreate can restore both after recreation. Injection through a
 * DealModule sets the presenter and registers it with this view, and onCreate asks the presenter
 * to send analytics for the deal id. onViewCreated binds the layout and loads the image with
 * Picasso.
 */
package com.prireria.fannex.timeout.ui.fragment.deals;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.entity.Deal;
import com.prireria.fannex.timeout.inject.component.FragmentComponent;
import com.prireria.fannex.timeout.inject.module.presenter.deals.DealModule;
import com.prireria.fannex.timeout.ui.fragment.base.advertisement.AdvertisementNavigableFragment;
import com.prireria.fannex.timeout.ui.mvp.presenter.deals.view.IDealPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.deals.IDealView;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Detail screen for one Deal, opened with a shared-element transition on its image.
 */
public class DealFragment extends AdvertisementNavigableFragment implements IDealView {

    /**
     * These keys are shared by create, onCreate and onSaveInstanceState, and all three must use
     * the same key.
     */
    private final static String DEAL_EXTRA = "deal_extra";
    private final static String TRANSITION_NAME_EXTRA = "transition_name_extra";

    @Inject protected IDealPresenter presenter;

    private Deal deal;
    private String transitionName;

    /**
     * The arguments Bundle is kept by the fragment across recreation by the system, so the deal is
     * available even without saved state.
     */
    public static DealFragment create(Deal deal, String transitionName) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(DEAL_EXTRA, deal);
        bundle.putString(TRANSITION_NAME_EXTRA, transitionName);

        DealFragment fragment = new DealFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override public void injectFragment(FragmentComponent fragmentComponent) {
        // The presenter field is set only by inject, so registerPresenter must come after it.
        fragmentComponent.plus(new DealModule()).inject(this);
        registerPresenter(presenter, this);
    }

    @Override public ImageView provideAdvView() {
        // getView is null until onCreateView has returned, so this works only once the view
        // exists.
        return (ImageView) getView().findViewById(R.id.adv_view);
    }

    /**
     * Restored state takes priority over the arguments, as in NoteFragment.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }

        // The arguments and the saved state hold the same keys, so either source yields the deal.
        // If neither held one, deal.getId below would throw.
        deal = savedInstanceState.getParcelable(DEAL_EXTRA);
        transitionName = savedInstanceState.getString(TRANSITION_NAME_EXTRA);

        // Runs on every creation, including recreation from saved state, so analytics are sent
        // again after a restore.
        presenter.sendAnalytics(String.valueOf(deal.getId()));
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writing the deal back lets onCreate rebuild it from savedInstanceState rather than from
        // the arguments.
        outState.putParcelable(DEAL_EXTRA, deal);
        outState.putString(TRANSITION_NAME_EXTRA, transitionName);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fannex_fragment_deal, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ImageView dealImageView = (ImageView) view.findViewById(R.id.deal_imageView);
        TextView headlineTextView = (TextView) view.findViewById(R.id.headline_textView);
        TextView descriptionTextView = (TextView) view.findViewById(R.id.description_textView);
        TextView dateTextView = (TextView) view.findViewById(R.id.date_textView);
        TextView timeTextView = (TextView) view.findViewById(R.id.time_textView);
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);

        // The transition name must match the one set on the source image for the shared-element
        // animation to connect.
        ViewCompat.setTransitionName(dealImageView, transitionName);
        // The title is a fixed string and does not come from the deal.
        toolbar.setTitle("Details");
        setToolbar(toolbar, true);

        // Both formats use an English locale, so the am/pm marker does not vary with the device
        // locale; for example, a creation at 14:05 shows as 02:05 PM.
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);

        // Time and date are formatted separately from the same created value.
        timeTextView.setText(timeFormat.format(deal.getCreated()));
        dateTextView.setText(dateFormat.format(deal.getCreated()));
        headlineTextView.setText(deal.getHeadline());
        descriptionTextView.setText(deal.getDealText());

        // noFade makes the loaded image appear at once instead of fading in.
        Picasso.with(getContext())
                .load(deal.getImageLink())
                .noFade()
                .into(dealImageView);
    }

}
