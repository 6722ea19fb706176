/*
 * Shows a list of schedules under a toolbar, with a progress bar and an ad image view, as the view
 * half of a presenter pair. injectFragment supplies the presenter and registers this fragment with
 * it. onCreate builds the adapter once, and onViewCreated binds the views and asks the presenter
 * to load. The presenter then drives showProgress, hideProgress, handleError and
 * onSchedulesReceived, and the last of these pushes the list into the adapter that the
 * RecyclerView displays.
 */
package com.prireria.fannex.timeout.ui.fragment.schedule;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.entity.schedule.Schedule;
import com.prireria.fannex.timeout.inject.component.FragmentComponent;
import com.prireria.fannex.timeout.inject.module.presenter.ScheduleModule;
import com.prireria.fannex.timeout.ui.adapter.schedule.SchedulesAdapter;
import com.prireria.fannex.timeout.ui.fragment.base.advertisement.AdvertisementNavigableFragment;
import com.prireria.fannex.timeout.ui.mvp.presenter.schedule.ISchedulePresenter;
import com.prireria.fannex.timeout.ui.mvp.view.schedule.IScheduleView;

import java.util.List;

import javax.inject.Inject;

public class ScheduleFragment extends AdvertisementNavigableFragment implements IScheduleView {

    /**
     * Static factory with no arguments, so the fragment carries no state from its caller.
     */
    public static ScheduleFragment create() {
        return new ScheduleFragment();
    }

    /**
     * Filled in injectFragment; every load, retry and analytics call goes through it.
     */
    @Inject
    public ISchedulePresenter schedulePresenter;
    /**
     * Built in onCreate rather than onViewCreated, so it outlives a recreated view and each new
     * RecyclerView gets the same adapter.
     */
    private SchedulesAdapter adapter;

    private CoordinatorLayout coordinatorLayout;
    private ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new SchedulesAdapter(getActivity(), getNavigationManager());
    }

    @Override
    public void injectFragment(FragmentComponent fragmentComponent) {
        // Injection has to come before registerPresenter; otherwise the presenter field would
        // still be null when it is registered.
        fragmentComponent.plus(new ScheduleModule()).inject(this);
        registerPresenter(schedulePresenter, this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fannex_fragment_schedule, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The views are looked up before loadSchedules is called, so progress and error callbacks
        // find non-null fields even if they arrive at once.
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.coordinatorLayout);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setAdapter(adapter);

        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        setToolbar(toolbar, true);

        schedulePresenter.loadSchedules();
        schedulePresenter.sendAnalytics(null);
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
        // The snackbar stays until it is dismissed. Its retry action calls loadSchedules again,
        // which runs back through the same progress and result callbacks.
        Snackbar.make(coordinatorLayout, throwable.getMessage(), Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.fannex_snackbar_retry, view -> schedulePresenter.loadSchedules())
                .show();
    }

    @Override
    public void onSchedulesReceived(List<Schedule> scheduleList) {
        // Hands the whole received list to the adapter, which the RecyclerView bound in
        // onViewCreated shows.
        adapter.setScheduleList(scheduleList);
    }

    @Override
    public ImageView provideAdvView() {
        // Reads through getView(), so it only works while the fragment's view exists; before
        // onCreateView or after the view is destroyed, getView() is null.
        return (ImageView) getView().findViewById(R.id.adv_view);
    }
}
