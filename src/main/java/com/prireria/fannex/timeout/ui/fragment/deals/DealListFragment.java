/*
 * Lists deals in a RecyclerView with pull to refresh. The adapter is made once in onCreate and
 * attached in onViewCreated, where the first load is requested. The presenter is registered with
 * this view during injection and calls back onDealsReceived and the progress methods. A
 * ProgressBar and the swipe layout's spinner serve as two separate indicators, and the presenter
 * decides which one to show. Taps come from the adapter together with the item's ImageView and go
 * to the navigation manager.
 */
package com.prireria.fannex.timeout.ui.fragment.deals;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.entity.Deal;
import com.prireria.fannex.timeout.inject.component.FragmentComponent;
import com.prireria.fannex.timeout.inject.module.presenter.deals.DealsModule;
import com.prireria.fannex.timeout.ui.adapter.deals.DealsAdapter;
import com.prireria.fannex.timeout.ui.fragment.base.advertisement.AdvertisementNavigableFragment;
import com.prireria.fannex.timeout.ui.mvp.presenter.deals.list.IDealsPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.deals.IDealsView;

import java.util.List;

import javax.inject.Inject;

/**
 * Deals list screen with pull-to-refresh; tapping an item opens the deal detail screen.
 */
public class DealListFragment extends AdvertisementNavigableFragment implements IDealsView, DealsAdapter.OnClickListener {

    @Inject protected IDealsPresenter dealsPresenter;

    private DealsAdapter dealsAdapter;

    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progressBar;

    public static DealListFragment create() {
        return new DealListFragment();
    }

    @Override public void injectFragment(FragmentComponent fragmentComponent) {
        // dealsPresenter is set by inject, so registering must follow it.
        fragmentComponent.plus(new DealsModule()).inject(this);
        registerPresenter(dealsPresenter, this);
    }

    @Override public ImageView provideAdvView() {
        return (ImageView) getView().findViewById(R.id.adv_view);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Creating the adapter here rather than in onViewCreated keeps it, and its data, when only
        // the view is recreated.
        dealsAdapter = new DealsAdapter(getContext(), this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fannex_fragment_deal_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // Kept as fields because the progress callbacks use them after onViewCreated returns.
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

        setToolbar(toolbar, true);
        recyclerView.setAdapter(dealsAdapter);
        // A pull asks for a load with true, while the first load below passes false; the presenter
        // decides what the flag changes.
        swipeRefreshLayout.setOnRefreshListener(() -> dealsPresenter.loadDeals(true));

        dealsPresenter.loadDeals(false);
        // The list screen sends analytics with a null id, while DealFragment passes the deal id.
        // This runs again each time the view is created.
        dealsPresenter.sendAnalytics(null);
    }

    /**
     * The tapped item's ImageView is handed over as the shared element for the transition to
     * DealFragment.
     */
    @Override public void onClick(Deal deal, ImageView imageView) {
        // The fragment and the tapped ImageView are passed on as the source of the shared-element
        // transition to the detail screen.
        getNavigationManager().startDealScreen(deal, this, imageView);
    }

    @Override public void onDealsReceived(List<Deal> deals) {
        // Hands the received list to the adapter in place of its current data.
        dealsAdapter.setDealList(deals);
    }

    @Override public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override public void showRefreshProgress() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override public void hideRefreshProgress() {
        swipeRefreshLayout.setRefreshing(false);
    }

}
