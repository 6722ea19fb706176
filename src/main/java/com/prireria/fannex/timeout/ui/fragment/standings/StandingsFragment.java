/*
 * Shows team standings in a list, with a radio group to switch between two conferences when the
 * data holds two of them. injectFragment supplies the presenter and registers this fragment with
 * it. onViewCreated binds the views, sets this fragment as the group's listener and starts a load.
 * onStandingsReceived stores the list and either shows the single table or reveals the switch and
 * picks a table from the checked button. onCheckedChanged reads that shared list, so it does
 * nothing until data arrives.
 */
package com.prireria.fannex.timeout.ui.fragment.standings;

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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.entity.standings.Standing;
import com.prireria.fannex.timeout.inject.component.FragmentComponent;
import com.prireria.fannex.timeout.inject.module.presenter.standings.StandingsModule;
import com.prireria.fannex.timeout.ui.adapter.standings.StandingsAdapter;
import com.prireria.fannex.timeout.ui.fragment.base.advertisement.AdvertisementNavigableFragment;
import com.prireria.fannex.timeout.ui.mvp.presenter.standings.IStandingsPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.standings.IStandingsView;
import com.prireria.fannex.timeout.ui.view.recycler.DividerItemDecoration;

import java.util.List;

import javax.inject.Inject;

public class StandingsFragment extends AdvertisementNavigableFragment implements IStandingsView,
        RadioGroup.OnCheckedChangeListener {

    public static StandingsFragment create() {
        return new StandingsFragment();
    }

    @Inject
    protected IStandingsPresenter standingsPresenter;

    private StandingsAdapter standingsAdapter;

    private CoordinatorLayout coordinatorLayout;
    private RadioButton eastern_radioButton;
    private RadioButton western_radioButton;
    private RadioGroup conference_radioGroup;
    private ProgressBar progressBar;

    /**
     * The last list received. It stays null until the first result, which is how onCheckedChanged
     * knows to return early.
     */
    private List<Standing> standings;

    @Override
    public void injectFragment(FragmentComponent fragmentComponent) {
        fragmentComponent.plus(new StandingsModule()).inject(this);
        registerPresenter(standingsPresenter, this);
    }

    @Override
    public ImageView provideAdvView() {
        return (ImageView) getView().findViewById(R.id.adv_view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created once per fragment, so a recreated view reuses this adapter and whatever team
        // list it already holds.
        this.standingsAdapter = new StandingsAdapter(getContext());

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fannex_fragment_standings, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.coordinatorLayout);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

        eastern_radioButton = (RadioButton) view.findViewById(R.id.eastern_radioButton);
        western_radioButton = (RadioButton) view.findViewById(R.id.western_radioButton);
        conference_radioGroup = (RadioGroup) view.findViewById(R.id.conference_radioGroup);
        // The listener is registered before any data has arrived; a check change before
        // onStandingsReceived, such as a restored one, is left for it to read.
        conference_radioGroup.setOnCheckedChangeListener(this);

        setToolbar(toolbar, true);

        recyclerView.setAdapter(standingsAdapter);
        // Draws dividers between rows in the given colour resource.
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), R.color.fannex_alpha_white_44FFFFFF));

        standingsPresenter.loadStandings();
        standingsPresenter.sendAnalytics(null);
    }

    @Override
    public void onStandingsReceived(List<Standing> standings) {
        this.standings = standings;

        // One entry means a single table with no conference switch. Any size other than 1 or 2,
        // including an empty list, only updates the stored field and changes nothing on screen.
        if (standings.size() == 1) {
            standingsAdapter.setStandingTeamList(standings.get(0).getStandingTeamList());

        } else if (standings.size() == 2) {
            // With exactly two entries, index 0 belongs to the western button and index 1 to the
            // eastern one. For example, for [A, B] the eastern button is labelled with B's
            // conference name and shows B's table.
            conference_radioGroup.setVisibility(View.VISIBLE);

            eastern_radioButton.setText(standings.get(1).getConferenceName());
            western_radioButton.setText(standings.get(0).getConferenceName());

            // Calls the listener directly to fill the table for whichever button is checked now.
            // The method ignores its arguments, which is why null and 0 are passed.
            onCheckedChanged(null, 0);
        }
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
        // The retry action on the indefinite snackbar reruns loadStandings, so a success comes
        // back through onStandingsReceived.
        Snackbar.make(coordinatorLayout, throwable.getMessage(), Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.fannex_snackbar_retry, view -> standingsPresenter.loadStandings())
                .show();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Returns until the first onStandingsReceived, because there is nothing to pick from yet.
        if (standings == null) {
            return;
        }
        // Reads the group's current choice instead of the i argument, so direct calls and real
        // check changes take the same path.
        int selectedId = conference_radioGroup.getCheckedRadioButtonId();
        Standing standing;
        if (selectedId == R.id.eastern_radioButton) {
            standing = standings.get(1);
        } else if (selectedId == R.id.western_radioButton) {
            standing = standings.get(0);
        } else {
            // When neither conference button is checked, getCheckedRadioButtonId gives -1 and this
            // branch throws.
            throw new IllegalArgumentException("This RadioButton is not supported");
        }

        // Replaces the adapter's rows with the chosen conference's teams.
        standingsAdapter.setStandingTeamList(standing.getStandingTeamList());
    }
}
