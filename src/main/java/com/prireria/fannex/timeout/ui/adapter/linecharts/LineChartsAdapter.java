/*
 * Shows one row per line, placing each player's name and number in a left, center or right column
 * according to the player's position string. Rows alternate between two gray backgrounds by
 * parity. Each bind clears all six text views first, so a recycled row never keeps text from a
 * line shown earlier, and then fills only the columns this line's players map to. setLineList
 * replaces the data and redraws every row.
 */
package com.prireria.fannex.timeout.ui.adapter.linecharts;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.entity.linecharts.Line;
import com.prireria.fannex.timeout.entity.linecharts.Player;

import java.util.List;

public class LineChartsAdapter extends RecyclerView.Adapter<LineChartsAdapter.ViewHolder> {

    /**
     * Position strings are matched exactly, case included. A player whose position matches none of
     * these is left out of the row.
     */
    private static final String POSITION_GOALIE = "Goalie";
    private static final String POSITION_LEFT_WINGER = "Left Winger";
    private static final String POSITION_LEFT_DEFENSE = "Left Defense";
    private static final String POSITION_RIGHT_DEFENSE = "Right Defense";
    private static final String POSITION_RIGHT_WINGER = "Right Winger";
    private static final String POSITION_CENTER = "Center";

    private Context context;
    @Nullable
    private List<Line> lines;

    public LineChartsAdapter(Context context) {
        this.context = context;
    }

    public void setLineList(List<Line> lines) {
        this.lines = lines;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.fannex_item_linecharts, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindItem(position);
    }

    @Override
    public int getItemCount() {
        return (lines == null) ? 0 : lines.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView leftPlayer_textView;
        private final TextView centerPlayer_textView;
        private final TextView rightPlayer_textView;
        private final TextView leftPlayerNumber_textView;
        private final TextView centerPlayerNumber_textView;
        private final TextView rightPlayerNumber_textView;
        private final View container;

        public ViewHolder(View itemView) {
            super(itemView);
            leftPlayer_textView = (TextView) itemView.findViewById(R.id.leftPlayer_textView);
            centerPlayer_textView = (TextView) itemView.findViewById(R.id.centerPlayer_textView);
            rightPlayer_textView = (TextView) itemView.findViewById(R.id.rightPlayer_textView);
            leftPlayerNumber_textView = (TextView) itemView.findViewById(R.id.leftPlayerNumber_textView);
            centerPlayerNumber_textView = (TextView) itemView.findViewById(R.id.centerPlayerNumber_textView);
            rightPlayerNumber_textView = (TextView) itemView.findViewById(R.id.rightPlayerNumber_textView);
            container = itemView.findViewById(R.id.container);
        }

        public void bindItem(int position) {
            // lines is the outer adapter's field. It is set here, because rows are only bound when
            // getItemCount is above zero.
            Line line = lines.get(position);

            // Clearing comes first, so a column that no player fills this time shows blank instead
            // of keeping recycled text.
            clearView();

            // Even positions use one gray and odd positions the other, so rows 0, 1, 2 come out
            // striped.
            container.setBackgroundResource(position % 2 == 0 ? R.color.fannex_gray_323232 : R.color.fannex_gray_2A2A2A);

            // Left winger and left defense share the left column, the two right positions share
            // the right, and center and goalie share the middle. If a line holds two players for
            // one column, the later player in the list overwrites the earlier one.
            for (Player player : line.getPlayers()) {
                switch (player.getPosition()) {
                    case POSITION_LEFT_WINGER:
                    case POSITION_LEFT_DEFENSE:
                        setPlayerText(leftPlayer_textView, leftPlayerNumber_textView, player);
                        break;
                    case POSITION_RIGHT_DEFENSE:
                    case POSITION_RIGHT_WINGER:
                        setPlayerText(rightPlayer_textView, rightPlayerNumber_textView, player);
                        break;
                    case POSITION_CENTER:
                    case POSITION_GOALIE:
                        setPlayerText(centerPlayer_textView, centerPlayerNumber_textView, player);
                        break;
                }
            }
        }

        private void clearView() {
            leftPlayer_textView.setText(null);
            centerPlayer_textView.setText(null);
            rightPlayer_textView.setText(null);

            leftPlayerNumber_textView.setText(null);
            centerPlayerNumber_textView.setText(null);
            rightPlayerNumber_textView.setText(null);
        }

        private void setPlayerText(TextView playerTextView, TextView playerNumberTextView, Player player) {
            // A player is shown only with a non-empty name and a non-zero number. Otherwise both
            // views are blanked, which also erases an earlier player already written to that
            // column.
            if (player.getName() != null && !player.getName().isEmpty() && player.getNumber() != 0) {
                playerTextView.setText(player.getName());
                // The number is passed as a format argument to the string resource, so the
                // resource decides how it is laid out.
                playerNumberTextView.setText(context.getString(R.string.fannex_linecharts_player_number, player.getNumber()));
            } else {
                playerTextView.setText(null);
                playerNumberTextView.setText(null);
            }
        }

    }
}
