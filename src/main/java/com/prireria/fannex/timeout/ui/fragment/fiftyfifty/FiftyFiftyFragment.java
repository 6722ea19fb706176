/*
 * Shows a screen with a total sum and a winning ticket number over a background image, all
 * supplied by an injected presenter. injectFragment obtains the presenter and registers it with
 * this view. onViewCreated binds the widgets, then asks the presenter to load the data and send
 * analytics. The presenter reports back through showProgress/hideProgress, onFiftyFiftyReceived,
 * setBackgroundUrl and handleError. The retry action in the error snackbar repeats the same load.
 */
package com.prireria.fannex.timeout.ui.fragment.fiftyfifty;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.entity.fiftyfifty.FiftyFifty;
import com.prireria.fannex.timeout.inject.component.FragmentComponent;
import com.prireria.fannex.timeout.inject.module.presenter.fiftyfifty.FiftyFiftyModule;
import com.prireria.fannex.timeout.ui.fragment.base.advertisement.AdvertisementNavigableFragment;
import com.prireria.fannex.timeout.ui.mvp.presenter.fiftyfifty.IFiftyFiftyPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.fiftyfifty.IFiftyFiftyView;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class FiftyFiftyFragment extends AdvertisementNavigableFragment implements IFiftyFiftyView {

    //View Part
    private CoordinatorLayout coordinatorLayout;
    /**
     * Kept as a field so onFiftyFiftyReceived can make the content visible once data arrives.
     */
    private View               contentView;
    private ProgressBar        progressBar;
    private TextView         sum_textView;
    private TextView         winningNumber_textView;
    private ImageView                 imageView;

    //P of MVP
    @Inject
    public IFiftyFiftyPresenter fiftyFiftyPresenter;

    /**
     * Takes no arguments and puts nothing in the fragment's arguments bundle, so the screen
     * depends only on what the presenter loads.
     */
    public static FiftyFiftyFragment create() {
        return new FiftyFiftyFragment();
    }

    @Override
    public void injectFragment(FragmentComponent component) {
        // Builds the screen's subcomponent, then injects into this fragment, which fills
        // fiftyFiftyPresenter.
        component.plus(new FiftyFiftyModule())
                .inject(this);
        // Must come after inject, because fiftyFiftyPresenter is null until injection has set it.
        registerPresenter(fiftyFiftyPresenter, this);
    }

    @Override
    public ImageView provideAdvView(){
        // getView() returns the root only while a view exists, so calling this before onCreateView
        // or after the view is destroyed fails on null.
        return (ImageView) getView().findViewById(R.id.adv_view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fannex_fragment_fiftyfifty, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        final Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        imageView = (ImageView) view.findViewById(R.id.imageView);

        sum_textView = (TextView) view.findViewById(R.id.sum_textView);
        winningNumber_textView = (TextView) view.findViewById(R.id.winningNumber_textView);

        coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.coordinatorLayout);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        contentView = view.findViewById(R.id.contentView);

        setToolbar(toolbar, true);

        // Runs only after every view field is bound, because the presenter's callbacks write
        // straight into those fields.
        fiftyFiftyPresenter.loadFiftyFifty();

        //Analytics
        fiftyFiftyPresenter.sendAnalytics(null);
    }

    @Override
    public void onFiftyFiftyReceived(FiftyFifty fiftyFifty){
        contentView.setVisibility(View.VISIBLE);

        // The total is shown as its plain string form, for example 1250 becomes "1250".
        sum_textView.setText(String.valueOf(fiftyFifty.getTotal()));
        // The winning ticket is placed into a formatted string resource rather than shown on its
        // own.
        winningNumber_textView.setText(getString(R.string.fannex_winning_number, fiftyFifty.getWinningTicket()));
    }


    @Override
    public void setBackgroundUrl(String backgroundUrl) {
        // fit() scales the image to imageView's measured size, and centerCrop() fills those bounds
        // by cropping the overflow.
        Picasso.with(getContext())
                .load(backgroundUrl)
                .fit()
                .centerCrop()
                .into(imageView);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void handleError(Throwable throwable) {
        // The snackbar stays until dismissed. Its retry action calls loadFiftyFifty again, so a
        // retry takes the same path as the first load.
        Snackbar.make(coordinatorLayout, throwable.getMessage(), Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.fannex_snackbar_retry, view -> fiftyFiftyPresenter.loadFiftyFifty())
                .show();
    }


}
