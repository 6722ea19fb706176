/*
 * Shows game schedules in a RecyclerView, one row per Schedule, grouped under month headers.
 * setScheduleList sorts the given list in place, stores it and refreshes the view.
 * onBindViewHolder then gives each row its schedule plus the previous row's game date, so
 * bindSchedule can decide whether the row starts a new month. Each row is coloured by whether its
 * location equals the away marker. A buy-tickets button appears only for a ticket link that fully
 * matches the platform's web URL pattern, and it opens that link through the navigation manager.
 */
package com.prireria.fannex.timeout.ui.adapter.schedule;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.entity.schedule.Schedule;
import com.prireria.fannex.timeout.manager.INavigationManager;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SchedulesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Location value that switches a row to the away colour scheme; it is compared with equals, so
     * case must match exactly.
     */
    private static final String AWAY_GAME = "Away";

    private final Activity activity;
    private final INavigationManager navigationManager;

    /**
     * Stays null until setScheduleList runs; getItemCount treats null as zero rows, so binding
     * never happens before a list is set.
     */
    private List<Schedule> schedules;

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView teamIcon_imageView;
        private final View scheduleHolder_viewGroup;
        private final TextView broadcastInfo_textView;
        private final TextView teamName_textView;
        private final TextView locationAndDate_textView;
        private final TextView buyTickets_textView;
        private final TextView monthHeader_textView;

        public ViewHolder(final View view) {
            super(view);
            teamIcon_imageView = view.findViewById(R.id.teamIcon_imageView);
            scheduleHolder_viewGroup = view.findViewById(R.id.scheduleHolder_viewGroup);
            broadcastInfo_textView = view.findViewById(R.id.broadcastInfo_textView);
            teamName_textView = view.findViewById(R.id.teamName_textView);
            locationAndDate_textView = view.findViewById(R.id.locationAndDate_textView);
            buyTickets_textView = view.findViewById(R.id.buyTickets_textView);
            monthHeader_textView = view.findViewById(R.id.monthHeader_textView);
        }

        /**
         * lastGameDate is the previous row's game date in seconds, or 0 for the first row, as
         * supplied by onBindViewHolder.
         */
        public void bindSchedule(final Schedule schedule, final long lastGameDate) {
            final SimpleDateFormat gameDateFormat = new SimpleDateFormat("MMM dd, yyyy\nhh:mm aaa",
                    Locale.US);
            final SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM", Locale.US);

            Picasso.with(activity).load(schedule.getTeam().getTeamImageLink())
                    .into(teamIcon_imageView);

            broadcastInfo_textView.setText(schedule.getBroadcastInfo());

            // Both branches set both backgrounds, so a recycled holder never keeps the colours of
            // the row it showed before.
            if (schedule.getLocation() != null && schedule.getLocation().equals(AWAY_GAME)) {
                scheduleHolder_viewGroup.setBackgroundResource(R.color.fannex_gray_373737);
                broadcastInfo_textView.setBackgroundResource(R.color.fannex_gray_323232);
            } else {
                scheduleHolder_viewGroup.setBackgroundResource(R.color.fannex_gray_2A2A2A);
                broadcastInfo_textView.setBackgroundResource(R.color.fannex_gray_262626);
            }

            // A present location gets a trailing newline so the date starts on its own line; a
            // null location contributes an empty string instead.
            final String location = schedule.getLocation() == null ? "" : schedule.getLocation() + "\n";
            // Game dates are seconds since the epoch; multiplying by the long 1000L gives
            // milliseconds without int overflow, e.g. 1500000000 becomes 1500000000000.
            final Date currentDate = new Date(schedule.getGameDate() * 1000L);
            final Date lastDate = new Date(lastGameDate * 1000L);
            // A header is shown for the first row, where lastGameDate is 0, or when this row's
            // month number differs from the previous row's. For example, a previous row on March
            // 30 followed by this row on April 2 shows "April".
            if (lastGameDate == 0 || currentDate.getMonth() != lastDate.getMonth()) {
                monthHeader_textView.setVisibility(View.VISIBLE);
                monthHeader_textView.setText(monthFormat.format(currentDate));
            } else {
                monthHeader_textView.setVisibility(View.GONE);
                monthHeader_textView.setText(null);
            }

            final String date = gameDateFormat.format(currentDate);
            teamName_textView.setText(schedule.getTeamName());
            locationAndDate_textView.setText(
                    activity.getString(R.string.fannex_schedule_item_location_and_date,
                            location, date));

            final String ticketsUrl = schedule.getTicketsUrl();
            // The button shows only when the link is non-null and the whole string matches
            // Patterns.WEB_URL; otherwise it is hidden.
            if (ticketsUrl != null && Patterns.WEB_URL.matcher(ticketsUrl).matches()) {
                buyTickets_textView.setVisibility(View.VISIBLE);
                buyTickets_textView.setOnClickListener(v ->
                        navigationManager.startWebViewScreen(ticketsUrl,
                                activity.getString(R.string.fannex_buy_tickets), null, true, true)
                );
            } else {
                // INVISIBLE rather than GONE keeps the button's space, so rows with and without
                // tickets keep the same layout.
                buyTickets_textView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public SchedulesAdapter(final Activity activity,
                            final INavigationManager navigationManager) {
        this.activity = activity;
        this.navigationManager = navigationManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(activity)
                .inflate(R.layout.fannex_item_schedule, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Position 0 passes 0L, which bindSchedule reads as the first row and so always gives a
        // header. Every other position passes the game date of the item just above it.
        viewHolder.bindSchedule(schedules.get(position), position != 0
                ? schedules.get(position - 1).getGameDate()
                : 0L);
    }

    @Override
    public int getItemCount() {
        return schedules == null ? 0 : schedules.size();
    }

    public void setScheduleList(List<Schedule> schedules) {
        // Sorts the caller's own list in place by Schedule's natural ordering, so the previous-row
        // month check sees items in that order. The same list object is then kept, not a copy.
        Collections.sort(schedules);
        this.schedules = schedules;
        notifyDataSetChanged();
    }
}
