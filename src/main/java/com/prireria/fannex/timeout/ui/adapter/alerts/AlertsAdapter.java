/*
 * Shows alerts as RecyclerView rows of image, headline, time and date, and reports a row tap with
 * its alert and image view. setItemList swaps in a list and redraws every row; until then the
 * count is zero. Each bind reattaches the click handler, formats the creation time twice, loads
 * the image with Picasso and gives the image a name built from the row position, so a listener can
 * tie the tapped image to a shared element transition.
 */
package com.prireria.fannex.timeout.ui.adapter.alerts;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.entity.Alert;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class AlertsAdapter extends RecyclerView.Adapter<AlertsAdapter.ViewHolder> {
    private final Context context;
    private List<Alert> itemList;
    private final OnClickListener onClickListener;

    public AlertsAdapter(Context context, OnClickListener onClickListener) {
        this.context = context;
        this.onClickListener = onClickListener;
        // With stable ids off, RecyclerView does not rely on the ids from getItemId to track rows
        // across changes.
        setHasStableIds(false);
    }

    public void setItemList(List<Alert> itemList) {
        // The list is kept by reference, so later edits to it show only after another notify call.
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return itemList.get(position).getId();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new ViewHolder(inflater.inflate(R.layout.fannex_item_alert, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Alert alert = itemList.get(position);
        // The lambda captures this alert and holder, so a tap reports the row's own image view.
        holder.bindItem(alert, view -> onClickListener.onClick(alert, holder.alert_imageView), position);
    }

    @Override
    public int getItemCount() {
        // Zero before the first setItemList, so no bind runs against a null list.
        return itemList == null ? 0 : itemList.size();
    }

    @FunctionalInterface
    public interface OnClickListener {
        void onClick(Alert alert, ImageView imageView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView alert_imageView;
        private final TextView headline_textView;
        private final TextView time_textView;
        private final TextView date_textView;

        public ViewHolder(View itemView) {
            super(itemView);
            alert_imageView = (ImageView) itemView.findViewById(R.id.alert_imageView);
            headline_textView = (TextView) itemView.findViewById(R.id.headline_textView);
            time_textView = (TextView) itemView.findViewById(R.id.time_textView);
            date_textView = (TextView) itemView.findViewById(R.id.date_textView);
        }

        public void bindItem(Alert alert, View.OnClickListener onClickListener,int position) {
            itemView.setOnClickListener(onClickListener);
            headline_textView.setText(alert.getHeadline());
            // hh:mm aa gives a 12-hour clock with a marker, for example 03:05 PM; the English
            // locale keeps AM/PM in English.
            time_textView.setText(new SimpleDateFormat("hh:mm aa", Locale.ENGLISH).format(alert.getCreated()));
            // Month, day, then a four-digit year, with month and day padded to two digits.
            date_textView.setText(new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(alert.getCreated()));
            Picasso.with(context)
                   .load(alert.getImageLink())
                   .noFade()
                   .fit()
                   .centerInside()
                   .into(alert_imageView);

            // Position plus the view's class name, so position 3 with a plain ImageView gives
            // 3ImageView; the name stays unique per position but changes when a row moves.
            ViewCompat.setTransitionName(alert_imageView, position  + alert_imageView.getClass().getSimpleName());
        }
    }
}
