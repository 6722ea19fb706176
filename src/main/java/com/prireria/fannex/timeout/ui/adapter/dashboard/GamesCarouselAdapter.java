/*
 * Binds game events as carousel pages, each showing a date and display text, both team logos,
 * scores when known, and a row of page dots marking its own position. When the client indicator is
 * "home", the home logo goes in the home slot and the label reads VS; otherwise the logos swap
 * slots and the label reads AT. Taps go to the item listener only for events with a URL. Binding
 * today's active detailed event at index 0 notifies the active-game listener, and
 * updateCurrentGame swaps in a fresh index-0 event and redraws all rows.
 */
package com.prireria.fannex.timeout.ui.adapter.dashboard;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.entity.appstart.GameEvent;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GamesCarouselAdapter extends RecyclerView.Adapter<GamesCarouselAdapter.ViewHolder> {

    /**
     * Null until a constructor or setData supplies a list, and getItemCount treats null as empty.
     * The list is kept as given, and updateCurrentGame writes into it.
     */
    private List<GameEvent> data;
    private Context context;
    private OnItemClickListener listener;
    private String backgroundUrl;
    private String mCurrentTeam;
    private OnActiveGame onActiveGameListener;

    public GamesCarouselAdapter(Context context, List<GameEvent> data) {
        this.context = context;
        this.data = data;
    }

    public GamesCarouselAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<GameEvent> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fannex_item_game_event, parent, false);
        return new ViewHolder(view);
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GameEvent gameEvent = data.get(position);

        // A display text that is null or the literal string "null" leaves the middle line of the
        // info label empty.
        String info = "";
        if (gameEvent.getDisplayText() != null && !gameEvent.getDisplayText().equals("null")) {
            info = gameEvent.getDisplayText();
        }

        Date date = gameEvent.getStartingTime();

        // Formats as abbreviated weekday, abbreviated month and day number in the device's default
        // locale, with a new formatter built on each bind.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EE, MMM d");

        String formattedDate = simpleDateFormat.format(date);
        String awayInfo = "AT";
        holder.tvScoreHome.setVisibility(View.INVISIBLE);
        holder.tvScoreAway.setVisibility(View.INVISIBLE);

        // getClientIndicator must not be null here; any value other than "home" takes the swapped
        // branch.
        if (gameEvent.getClientIndicator().equals("home")) {
            awayInfo = "VS";

            holder.tvInfo.setText(formattedDate + "\n" + info + "\n" + awayInfo);
            Picasso.with(context).load(gameEvent.getHomeTeamLogoUrl()).fit().centerCrop().into(holder.logoHome);
            Picasso.with(context).load(gameEvent.getAwayTeamLogoUrl()).fit().centerCrop().into(holder.logoAway);
            // Score views start hidden on each bind and are shown only for a score this game has,
            // so a recycled row keeps no earlier game's score.
            if (gameEvent.getHomeTeamScore() != null) {
                holder.tvScoreHome.setVisibility(View.VISIBLE);
                holder.tvScoreHome.setText(gameEvent.getHomeTeamScore() + "");
            }
            if (gameEvent.getAwayTeamScore() != null) {
                holder.tvScoreAway.setText(gameEvent.getAwayTeamScore() + "");
                holder.tvScoreAway.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tvInfo.setText(formattedDate + "\n" + info + "\n" + awayInfo);
            Picasso.with(context).load(gameEvent.getHomeTeamLogoUrl()).fit().centerCrop().into(holder.logoAway);
            Picasso.with(context).load(gameEvent.getAwayTeamLogoUrl()).fit().centerCrop().into(holder.logoHome);
            if (gameEvent.getHomeTeamScore() != null) {
                holder.tvScoreHome.setVisibility(View.VISIBLE);
                holder.tvScoreHome.setText(gameEvent.getAwayTeamScore() + "");
            }
            if (gameEvent.getAwayTeamScore() != null) {
                holder.tvScoreAway.setText(gameEvent.getHomeTeamScore() + "");
                holder.tvScoreAway.setVisibility(View.VISIBLE);
            }
        }

        // Keeps only child 0 and removes the dots that an earlier bind of this recycled row added,
        // so dots don't pile up.
        if (holder.paginationContainer.getChildCount() > 0) {
            holder.paginationContainer.removeViews(1, holder.paginationContainer.getChildCount() - 1);
        }

        if (getItemCount() > 0) {
            // Adds one dot per item, copying the template view's layout params. With 4 games the
            // container then holds 5 children: child 0, hidden below, and dots at indices 1 to 4.
            for (int i = 0; i < getItemCount(); i++) {
                View view = new View(context);
                view.setLayoutParams(holder.paginationView.getLayoutParams());
                view.setBackgroundResource(R.drawable.fannex_ic_pagination_not_active);
                holder.paginationContainer.addView(view);
            }

            holder.paginationContainer.getChildAt(0).setVisibility(View.GONE);
            // Child indices are one ahead of item positions because of the hidden child 0, so
            // position 2 lights child 3.
            holder.paginationContainer.getChildAt(position + 1).setBackgroundResource(R.drawable.fannex_ic_pagination_active);
        }

        // A future game hides both scores even when the event carries them, which overrides the
        // branches above.
        if (gameEvent.getStatus().equalsIgnoreCase("future")) {
            holder.tvScoreHome.setVisibility(View.INVISIBLE);
            holder.tvScoreAway.setVisibility(View.INVISIBLE);
        }

        Calendar gameTime = Calendar.getInstance();
        gameTime.setTime(gameEvent.getStartingTime());

        Calendar today = Calendar.getInstance();
        // Both getStatus and getType must be non-null. The listener fires on every bind that
        // passes these checks, so it can be called more than once for the same event, for example
        // after notifyDataSetChanged.
        if (gameEvent.getIndex() == 0 &&      //fetching only index 0 : current game
                isToday(gameTime, today) &&
                gameEvent.getStatus().equals("active") &&
                gameEvent.getType().equals("detailed") &&
                onActiveGameListener != null) {


            onActiveGameListener.onGameActive(gameEvent);


        }

    }

    /**
     * Compares calendar year, month and day in the default time zone, ignoring the time of day.
     */
    private boolean isToday(Calendar gameTime, Calendar currentTime) {
        return gameTime.get(Calendar.YEAR) == currentTime.get(Calendar.YEAR) &&
                gameTime.get(Calendar.MONTH) == currentTime.get(Calendar.MONTH) &&
                gameTime.get(Calendar.DAY_OF_MONTH) == currentTime.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Linear search for the first row whose event index equals the argument. It returns 0 both
     * when row 0 matches and when nothing does, so callers must check that row themselves.
     */
    public int getItemPositionWithIndex(int index) {
        for (int i = 0; i < getItemCount(); i++) {
            if (data.get(i).getIndex().equals(index)) {
                return i;
            }
        }

        return 0;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the current game, the one with index 0, and rebinds every row. Without such a game
     * the list stays as it is.
     */
    public void updateCurrentGame(GameEvent gameEvent) {
        // Checks that the row the search returned really has index 0, because the search falls
        // back to row 0 when nothing matches.
        if (getItemCount() == 0 || !data.get(getItemPositionWithIndex(0)).getIndex().equals(0)) {
            return;
        }
        // Writes into the list the caller supplied, so the caller's list changes too.
        data.set(getItemPositionWithIndex(0), gameEvent);

        notifyDataSetChanged();
    }

    public void setCurrentTeam(String team) {
        this.mCurrentTeam = team;
    }

    public void setOnActiveGameListener(OnActiveGame onActiveGameListener) {
        this.onActiveGameListener = onActiveGameListener;
    }

    /**
     * Looks up the row's views once per inflated row and registers itself as the row's click
     * handler.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView bg;
        ImageView logoHome;
        ImageView logoAway;
        TextView tvInfo;
        TextView tvScoreHome;
        TextView tvScoreAway;
        LinearLayout paginationContainer;
        View paginationView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            bg = itemView.findViewById(R.id.gameSummaryBg_view);
            logoHome = itemView.findViewById(R.id.gameSummaryHomeLogo_view);
            logoAway = itemView.findViewById(R.id.gameSummaryAwayLogo_view);
            tvInfo = itemView.findViewById(R.id.gameSummaryDate_view);
            tvScoreHome = itemView.findViewById(R.id.gameSummaryHome_view);
            tvScoreAway = itemView.findViewById(R.id.gameSummaryAway_view);
            paginationContainer = itemView.findViewById(R.id.gameSummaryPagination_container);
            paginationView = itemView.findViewById(R.id.gameSummaryPagination_view);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // Reads the event at the holder's current adapter position, so a tap follows the
                // list as updated since the bind; events without a URL are ignored.
                GameEvent currentItemData = data.get(getAdapterPosition());
                if (currentItemData.getUrl() != null) {
                    listener.onItemClick(currentItemData);
                }
            }
        }
    }


    public interface OnItemClickListener {
        void onItemClick(GameEvent data);
    }

    /**
     * Called from onBindViewHolder, on the thread that binds rows.
     */
    public interface OnActiveGame {
        void onGameActive(GameEvent gameEvent);
    }

}
