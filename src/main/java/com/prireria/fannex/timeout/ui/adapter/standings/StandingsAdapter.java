/*
 * Displays a standings table in a RecyclerView as a header row at position 0 followed by one row
 * per team. getItemViewType marks position 0 as the header, and onCreateViewHolder inflates the
 * layout for that type. onBindViewHolder binds only team rows, reading list index position - 1.
 * setStandingTeamList replaces the whole list and triggers a full refresh.
 */
package com.prireria.fannex.timeout.ui.adapter.standings;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.entity.standings.StandingTeam;
import com.squareup.picasso.Picasso;

import java.util.List;

public class StandingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder; any other
     * value makes creation throw.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_HEADER = 1;


    /**
     * Holder for the header row; it keeps no fields and onBindViewHolder never binds data into it.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View v) {
            super(v);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView teamLogo_imageView;
        private final TextView teamName_textView;
        private final TextView gp_textView;
        private final TextView w_textView;
        private final TextView t_textView;
        private final TextView l_textView;
        private final TextView sw_textView;
        private final TextView pts_textView;

        public ViewHolder(final View view) {
            super(view);
            teamLogo_imageView = view.findViewById(R.id.teamLogo_imageView);
            teamName_textView = view.findViewById(R.id.teamName_textView);
            gp_textView = view.findViewById(R.id.gp_textView);
            w_textView = view.findViewById(R.id.w_textView);
            t_textView = view.findViewById(R.id.t_textView);
            l_textView = view.findViewById(R.id.l_textView);
            sw_textView = view.findViewById(R.id.sw_textView);
            pts_textView = view.findViewById(R.id.pts_textView);
        }

        /**
         * Logo and name are set visible on every bind so a recycled row always shows them. Each
         * stat is turned into text with String.valueOf, because passing an int straight to setText
         * would be read as a string resource id.
         */
        public void bindStandingTeam(final StandingTeam standingTeam) {
            teamLogo_imageView.setVisibility(View.VISIBLE);
            teamName_textView.setVisibility(View.VISIBLE);

            // Image loading uses the adapter's context field, which is assigned in the
            // constructor.
            Picasso.with(context).load(standingTeam.getTeamImageLink()).into(teamLogo_imageView);
            teamName_textView.setText(standingTeam.getTeamName());
            gp_textView.setText(String.valueOf(standingTeam.getLeagueGp()));
            w_textView.setText(String.valueOf(standingTeam.getLeagueW()));
            t_textView.setText(String.valueOf(standingTeam.getLeagueT()));
            l_textView.setText(String.valueOf(standingTeam.getLeagueL()));
            sw_textView.setText(String.valueOf(standingTeam.getLeagueSow()));
            pts_textView.setText(String.valueOf(standingTeam.getLeaguePts()));
        }
    }

    private final Context context;
    private List<StandingTeam> standingTeamList;

    public StandingsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list reference as is; later edits to that list appear only after another
     * notify.
     */
    public void setStandingTeamList(final List<StandingTeam> standingTeamList) {
        this.standingTeamList = standingTeamList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // Header and team rows use separate layouts and holder classes, and onBindViewHolder
        // relies on this by checking the holder's class.
        if (viewType == VIEW_TYPE_HEADER) {
            view = LayoutInflater.from(context).inflate(R.layout.fannex_item_standing_header, parent, false);
            holder = new HeaderViewHolder(view);
        } else if (viewType == VIEW_TYPE_ITEM) {
            view = LayoutInflater.from(context).inflate(R.layout.fannex_item_standing_team, parent, false);
            holder = new ViewHolder(view);
        } else {
            throw new RuntimeException("Unknown viewType");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Only team holders are bound; for them adapter position 3 reads list index 2, because the
        // header takes position 0.
        if (holder instanceof ViewHolder) {
            // position 0 is the header row
            final StandingTeam standingTeam = standingTeamList.get(position - 1);
            final ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindStandingTeam(standingTeam);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so no header either. An empty list gives 1 row holding only
        // the header, and three teams give 4 rows.
        return standingTeamList == null ? 0 : standingTeamList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
    }
}
