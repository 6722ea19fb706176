/*
 * Shows the list of alerts with pull-to-refresh and a separate progress bar, and opens an alert's
 * detail screen when one is tapped. The adapter is built in onCreate and attached in
 * onViewCreated, which also starts the first load and sends analytics. The presenter answers
 * through onAlertsReceived and the show and hide progress methods. A swipe asks the presenter to
 * load again with the flag set to true, while the first load passes false.
 */
package com.prireria.fannex.timeout.ui.fragment.alerts;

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
import com.prireria.fannex.timeout.entity.Alert;
import com.prireria.fannex.timeout.inject.component.FragmentComponent;
import com.prireria.fannex.timeout.inject.module.presenter.alerts.AlertsModule;
import com.prireria.fannex.timeout.ui.adapter.alerts.AlertsAdapter;
import com.prireria.fannex.timeout.ui.fragment.base.advertisement.AdvertisementNavigableFragment;
import com.prireria.fannex.timeout.ui.mvp.presenter.alerts.list.IAlertsPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.alerts.IAlertsView;

import java.util.List;

import javax.inject.Inject;

public class AlertListFragment extends AdvertisementNavigableFragment implements IAlertsView, AlertsAdapter.OnClickListener {

    @Inject
    public IAlertsPresenter alertsPresenter;

    /**
     * Created once in onCreate, so the same adapter is attached again each time the view is
     * rebuilt.
     */
    private AlertsAdapter alertsAdapter;
    /**
     * Both views are assigned in onViewCreated; the progress callbacks dereference them, so they
     * must not run before the view exists.
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progressBar;

    @Override
    public void injectFragment(final FragmentComponent fragmentComponent) {
        fragmentComponent.plus(new AlertsModule()).inject(this);
        registerPresenter(alertsPresenter, this);
    }

    @Override
    public ImageView provideAdvView() {
        // Uses getView, so it works only after onCreateView has returned the layout.
        return getView().findViewById(R.id.adv_view);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertsAdapter = new AlertsAdapter(getContext(), this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fannex_fragment_alert_list, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        final Toolbar toolbar = view.findViewById(R.id.toolbar);
        final RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        progressBar = view.findViewById(R.id.progressBar);

        setToolbar(toolbar, true);
        recyclerView.setAdapter(alertsAdapter);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            alertsPresenter.loadAlerts(true);
        });

        // The first load passes false, which sets it apart from the swipe refresh that passes
        // true; analytics are then sent with a null argument.
        alertsPresenter.loadAlerts(false);
        alertsPresenter.sendAnalytics(null);
    }

    @Override
    public void onAlertsReceived(final List<Alert> alertList) {
        alertsAdapter.setItemList(alertList);
    }

    @Override
    public void showRefreshProgress() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideRefreshProgress() {
        swipeRefreshLayout.setRefreshing(false);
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
    public void onClick(final Alert alert, final ImageView view) {
        // Hands the alert, this fragment and the tapped image view to the navigation manager to
        // open the alert screen.
        getNavigationManager().startAlertScreen(alert, this, view);
    }

    public static AlertListFragment create() {
        return new AlertListFragment();
    }
}
