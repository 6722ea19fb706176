/*
 * Shows one venue map image on a screen that also has a toolbar and an advertisement view. After
 * injection links the map presenter to this view, onViewCreated binds the views and asks the
 * presenter to load the map. The presenter answers through onMapReceived, showProgress,
 * hideProgress or handleError, which drive the image, the progress bar and a retry Snackbar. Those
 * callbacks use fields set in onViewCreated, so they must not run before it.
 */
package com.prireria.fannex.timeout.ui.fragment.map;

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

import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.entity.map.VenueMap;
import com.prireria.fannex.timeout.inject.component.FragmentComponent;
import com.prireria.fannex.timeout.inject.module.presenter.map.MapModule;
import com.prireria.fannex.timeout.ui.fragment.base.advertisement.AdvertisementNavigableFragment;
import com.prireria.fannex.timeout.ui.mvp.presenter.map.IMapPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.map.IMapView;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class MapFragment extends AdvertisementNavigableFragment implements IMapView {

    /**
     * Assigned by MapFragment_MembersInjector inside injectFragment, just before
     * registerPresenter, so it is filled before it is registered.
     */
    @Inject public IMapPresenter mapPresenter;

    private CoordinatorLayout coordinatorLayout;
    private ImageView map_imageView;
    private ProgressBar progressBar;

    public static MapFragment create() {
        return new MapFragment();
    }

    /**
     * Builds the map subcomponent from the fragment component, fills the presenter fields, then
     * registers the presenter with this fragment as its view; with the order reversed, a null
     * presenter would be registered.
     */
    @Override public void injectFragment(FragmentComponent fragmentComponent) {
        fragmentComponent.plus(new MapModule()).inject(this);
        registerPresenter(mapPresenter, this);
    }

    /**
     * Looks up the ad image in the current view hierarchy, so it only works once onCreateView has
     * returned a view; before that getView() is null.
     */
    @Override public ImageView provideAdvView() {
        return (ImageView) getView().findViewById(R.id.adv_view);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fannex_fragment_map, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.coordinatorLayout);
        map_imageView = (ImageView) view.findViewById(R.id.map_imageView);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

        // Views are bound above before loadMap, so progress and result callbacks find their fields
        // set; sendAnalytics gets null because this screen has no item id, unlike the note detail
        // screen, which passes the note id.
        setToolbar(toolbar, true);
        mapPresenter.loadMap();
        mapPresenter.sendAnalytics(null);
    }

    /**
     * fit() waits until the image view is measured and resizes the download to its bounds, and
     * centerInside keeps the whole map visible at its aspect ratio.
     */
    @Override public void onMapReceived(VenueMap venueMap) {
        Picasso.with(getContext())
                .load(venueMap.getVenueMapUrl())
                .fit()
                .centerInside()
                .into(map_imageView);
    }

    @Override public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * The Snackbar stays until it is dismissed; its retry action calls loadMap again, repeating
     * the same load that onViewCreated starts.
     */
    @Override public void handleError(Throwable throwable) {
        Snackbar.make(coordinatorLayout, throwable.getMessage(), Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.fannex_snackbar_retry, v -> mapPresenter.loadMap())
                .show();
    }

}
