/*
 * Lists teams as tappable text rows, marks the currently chosen team with a check icon, and
 * reports taps through OnClickListener. onBindViewHolder wraps each team in a click handler that
 * forwards that team to the listener given at construction. bindItem applies the check mark by
 * comparing team ids with currentTeam.
 */
package com.prireria.fannex.timeout.ui.adapter.team;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.entity.team.Team;

import java.util.List;

public class TeamsAdapter extends RecyclerView.Adapter<TeamsAdapter.ViewHolder> {

    private final Context context;
    private final OnClickListener onClickListener;
    /**
     * Team to mark as selected, fixed at construction; when it is null, no row gets the check
     * mark.
     */
    private final Team currentTeam;
    /**
     * Null until setTeamList runs; getItemCount reports zero rows while it is null.
     */
    private List<Team> teamList;

    @FunctionalInterface
    public interface OnClickListener {
        void onClick(final Team team);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView team_textView;

        public ViewHolder(final View view) {
            super(view);
            team_textView = view.findViewById(R.id.team_textView);
        }

        public void bindItem(final Team team, final View.OnClickListener onClickListener) {
            team_textView.setText(team.getName());
            // Ids are compared with equals, so currentTeam's id must be non-null whenever
            // currentTeam is set. The else branch clears the drawable so a recycled row does not
            // keep a stale check.
            if (currentTeam != null && currentTeam.getId().equals(team.getId())) {
                team_textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.fannex_ic_check_white_24dp, 0);
            } else {
                team_textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            itemView.setOnClickListener(onClickListener);
        }
    }

    public TeamsAdapter(final Context context, final OnClickListener onClickListener,
                        final Team currentTeam) {
        this.context = context;
        this.onClickListener = onClickListener;
        this.currentTeam = currentTeam;
    }

    public void setTeamList(final List<Team> teamList) {
        this.teamList = teamList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(context)
                .inflate(R.layout.fannex_item_team, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Team team = teamList.get(position);
        // The lambda captures this row's team, so a tap reports the team that was bound at that
        // position, not a later lookup.
        holder.bindItem(team, v -> onClickListener.onClick(team));
    }

    @Override
    public int getItemCount() {
        return teamList == null ? 0 : teamList.size();
    }
}
