/*
 * Shows one alert in detail: its image, its text, and its creation date and time, under a toolbar
 * titled Details. create packs the alert and a transition name into the arguments. onCreate reads
 * them back, from saved state when restoring, and onSaveInstanceState writes them under the same
 * keys. The presenter is injected and registered in injectFragment and is used in onCreate to send
 * analytics with the alert id, so injection must happen first.
 */
package com.prireria.fannex.timeout.ui.fragment.alerts;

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
import com.prireria.fannex.timeout.entity.Alert;
import com.prireria.fannex.timeout.inject.component.FragmentComponent;
import com.prireria.fannex.timeout.inject.module.presenter.alerts.AlertModule;
import com.prireria.fannex.timeout.ui.fragment.base.advertisement.AdvertisementNavigableFragment;
import com.prireria.fannex.timeout.ui.mvp.presenter.alerts.view.IAlertPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.alerts.IAlertView;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

public class AlertFragment extends AdvertisementNavigableFragment implements IAlertView {

    private static final String ALERT_EXTRA = "alert_extra";
    private static final String TRANSITION_NAME_EXTRA = "transition_name_extra";

    /**
     * Both values travel in the arguments bundle, which the system restores when it recreates the
     * fragment.
     */
    public static AlertFragment create(final Alert alert, final String transitionName) {
        final Bundle arguments = new Bundle();
        arguments.putParcelable(ALERT_EXTRA, alert);
        arguments.putString(TRANSITION_NAME_EXTRA, transitionName);
        final AlertFragment alertFragment = new AlertFragment();
        alertFragment.setArguments(arguments);
        return alertFragment;
    }

    @Inject
    protected IAlertPresenter presenter;

    private Alert alert;
    private String transitionName;

    @Override
    public void injectFragment(final FragmentComponent fragmentComponent) {
        fragmentComponent.plus(new AlertModule()).inject(this);
        registerPresenter(presenter, this);
    }

    @Override
    public ImageView provideAdvView() {
        // Uses getView, so this returns the ad view only after onCreateView has produced the
        // layout.
        return getView().findViewById(R.id.adv_view);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state is used when present; onSaveInstanceState and create write the same keys, so
        // either source yields the alert and transition name.
        final Bundle args = savedInstanceState == null ? getArguments() : savedInstanceState;
        alert = args.getParcelable(ALERT_EXTRA);
        transitionName = args.getString(TRANSITION_NAME_EXTRA);
        // alert must be non-null here; its id is sent as text, e.g. id 42 becomes "42".
        presenter.sendAnalytics(String.valueOf(alert.getId()));
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(ALERT_EXTRA, alert);
        outState.putString(TRANSITION_NAME_EXTRA, transitionName);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fannex_fragment_alert, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        final ImageView alertImageView = view.findViewById(R.id.alert_imageView);
        final TextView descriptionTextView = view.findViewById(R.id.description_textView);
        final TextView dateTextView = view.findViewById(R.id.date_textView);
        final TextView timeTextView = view.findViewById(R.id.time_textView);
        final Toolbar toolbar = view.findViewById(R.id.toolbar);

        // Gives the image the transition name passed to create, so that name identifies it as a
        // shared element during transitions.
        ViewCompat.setTransitionName(alertImageView, transitionName);
        toolbar.setTitle("Details");
        setToolbar(toolbar, true);

        final Date date = alert.getCreated();
        // Time uses a zero-padded 12-hour clock with an English marker, e.g. 15:05 shows as "03:05
        // PM". The date is shown as two-digit month, two-digit day and four-digit year.
        timeTextView.setText(new SimpleDateFormat("hh:mm aa", Locale.ENGLISH).format(date));
        dateTextView.setText(new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(date));
        descriptionTextView.setText(alert.getAlertText());
        // noFade shows the loaded image immediately instead of fading it in.
        Picasso.with(getContext())
                .load(alert.getImageLink())
                .noFade()
                .into(alertImageView);
    }
}
