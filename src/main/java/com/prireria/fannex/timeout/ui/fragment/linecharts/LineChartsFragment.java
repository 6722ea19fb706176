/*
 * Shows a team's lineup lists in a RecyclerView, using one radio group to pick the home or visitor
 * team and one to pick forwards, defence or goalies. The presenter loads a list of line charts and
 * delivers it to onLineChartsReceived. That method labels the team buttons and renders the current
 * selection. From then on, each radio change re-renders by reading both groups, choosing the
 * matching list and header labels, and handing the list to the adapter. Progress and error
 * callbacks work as in the other presenter-driven screens, with retry reloading the charts.
 */
package com.prireria.fannex.timeout.ui.fragment.linecharts;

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
import android.widget.TextView;

import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.entity.linecharts.Line;
import com.prireria.fannex.timeout.entity.linecharts.LineChart;
import com.prireria.fannex.timeout.inject.component.FragmentComponent;
import com.prireria.fannex.timeout.inject.module.presenter.linecharts.LineChartsModule;
import com.prireria.fannex.timeout.ui.adapter.linecharts.LineChartsAdapter;
import com.prireria.fannex.timeout.ui.fragment.base.advertisement.AdvertisementNavigableFragment;
import com.prireria.fannex.timeout.ui.mvp.presenter.linecharts.ILineChartsPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.linecharts.ILineChartsView;

import java.util.List;

import javax.inject.Inject;

public class LineChartsFragment extends AdvertisementNavigableFragment implements ILineChartsView, RadioGroup.OnCheckedChangeListener {

    //View Part
    private CoordinatorLayout coordinatorLayout;
    private ProgressBar               progressBar;
    /**
     * Their labels are replaced by team names once the charts arrive.
     */
    private RadioButton               homeRadioButton, visitorRadioButton;
    private RadioGroup teamRadioGroup;
    private RadioGroup roleRadioGroup;
    private TextView left_textView;
    private TextView center_textView;
    private TextView right_textView;

    /**
     * Created in onCreate rather than onCreateView, so the same adapter instance outlives view
     * recreation and is reattached in onViewCreated.
     */
    private LineChartsAdapter adapter;
    /**
     * Null until the first delivery. Index 0 holds the home team and index 1 the visitor team.
     */
    private List<LineChart> lineCharts;
    //P of MVP
    @Inject
    public ILineChartsPresenter lineChartsPresenter;

    public static LineChartsFragment create() {
        return new LineChartsFragment();
    }

    @Override
    public void injectFragment(FragmentComponent component) {
        component.plus(new LineChartsModule())
                .inject(this);
        registerPresenter(lineChartsPresenter, this);
    }

    @Override
    public ImageView provideAdvView(){
        return (ImageView) getView().findViewById(R.id.adv_view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new LineChartsAdapter(getContext());
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fannex_fragment_line_charts, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        final Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.coordinatorLayout);
        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // The adapter is attached while still empty and filled later through setLineList.
        recyclerView.setAdapter(adapter);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        homeRadioButton = (RadioButton) view.findViewById(R.id.home_radioButton);
        teamRadioGroup = (RadioGroup) view.findViewById(R.id.team_radioGroup);
        // Both groups share one listener. The handler ignores which group fired and rereads both
        // selections.
        teamRadioGroup.setOnCheckedChangeListener(this);
        roleRadioGroup = (RadioGroup) view.findViewById(R.id.role_radioGroup);
        roleRadioGroup.setOnCheckedChangeListener(this);
        visitorRadioButton = (RadioButton) view.findViewById(R.id.visitor_radioButton);

        left_textView = (TextView) view.findViewById(R.id.left_textView);
        center_textView = (TextView) view.findViewById(R.id.center_textView);
        right_textView = (TextView) view.findViewById(R.id.right_textView);

        setToolbar(toolbar, true);

        // Called after all widgets and listeners are bound, because delivery immediately updates
        // the radio labels and the list.
        lineChartsPresenter.loadLineCharts();

        //Analytics
        lineChartsPresenter.sendAnalytics(null);
    }

    @Override
    public void onLineChartsReceived(List<LineChart> lineCharts){
        this.lineCharts = lineCharts;
        // Requires at least two charts. With fewer, get(1) throws IndexOutOfBoundsException.
        homeRadioButton.setText(lineCharts.get(0).getTeam().getTeamName());
        visitorRadioButton.setText(lineCharts.get(1).getTeam().getTeamName());
        // The handler ignores its arguments, so null and 0 just trigger a render of whatever
        // buttons are currently checked.
        onCheckedChanged(null,0);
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
        Snackbar.make(coordinatorLayout, throwable.getMessage(), Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.fannex_snackbar_retry, view -> lineChartsPresenter.loadLineCharts())
                .show();
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Nothing to show until the line charts have been loaded
        if (lineCharts == null) {
            return;
        }

        LineChart checkedLineChart;
        List<Line> checkedLine;

        // getCheckedRadioButtonId returns -1 when nothing is checked, which falls through to the
        // exception. So each group must have a checked button once charts are loaded.
        int checkedTeamId = teamRadioGroup.getCheckedRadioButtonId();
        if(checkedTeamId == R.id.home_radioButton){
            checkedLineChart = lineCharts.get(0);
        } else if(checkedTeamId == R.id.visitor_radioButton){
            checkedLineChart = lineCharts.get(1);
        } else {
            throw new IllegalArgumentException("This RadioButton is not supported");
        }

        int checkedRoleId = roleRadioGroup.getCheckedRadioButtonId();
        if(checkedRoleId == R.id.forwards_radioButton){
            checkedLine = checkedLineChart.getForwards();

            // Forwards show all three column headers, with the center header using the center
            // label.
            left_textView.setVisibility(View.VISIBLE);
            center_textView.setVisibility(View.VISIBLE);
            center_textView.setText(R.string.fannex_linecharts_center);
            right_textView.setVisibility(View.VISIBLE);
        } else if(checkedRoleId == R.id.defense_radioButton){
            checkedLine = checkedLineChart.getDefence();

            left_textView.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the center header's space, so the left and right
            // headers stay in their columns.
            center_textView.setVisibility(View.INVISIBLE);
            // The center text is still reset to the center label, so it is correct when a later
            // role shows it again.
            center_textView.setText(R.string.fannex_linecharts_center);
            right_textView.setVisibility(View.VISIBLE);
        } else if(checkedRoleId == R.id.goalies_radioButton){
            checkedLine = checkedLineChart.getGoalies();

            // Goalies show only the center header, switched to the goalie label. The side headers
            // stay invisible but keep their space.
            left_textView.setVisibility(View.INVISIBLE);
            center_textView.setVisibility(View.VISIBLE);
            center_textView.setText(R.string.fannex_linecharts_goalie);
            right_textView.setVisibility(View.INVISIBLE);
        } else {
            throw new IllegalArgumentException("This RadioButton is not supported");
        }

        // Replaces the adapter's list on every change, including the initial render after the
        // charts arrive.
        adapter.setLineList(checkedLine);
    }
}
