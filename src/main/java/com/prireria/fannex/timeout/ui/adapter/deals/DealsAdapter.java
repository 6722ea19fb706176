/*
 * Shows deals as rows with a headline, creation time and date, and an image that Picasso loads at
 * the deal's own height. A tapped deal is passed with its image view to the listener given at
 * construction. The list is null and counts as empty until setDealList supplies one and redraws
 * all rows.
 */
package com.prireria.fannex.timeout.ui.adapter.deals;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.entity.Deal;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class DealsAdapter extends RecyclerView.Adapter<DealsAdapter.ViewHolder> {

    private final Context context;
    private final OnClickListener onClickListener;
    private List<Deal> dealList;

    public DealsAdapter(Context context, OnClickListener onClickListener) {
        this.context = context;
        this.onClickListener = onClickListener;
    }

    /**
     * Keeps the caller's list without copying; later changes to it need another notify call to
     * appear.
     */
    public void setDealList(List<Deal> dealList) {
        this.dealList = dealList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fannex_item_deal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Deal deal = dealList.get(position);
        // Captures this row's deal and image view, so a tap reports the deal that was bound
        // together with the view that carries its transition name.
        holder.bindItem(deal, view -> onClickListener.onClick(deal, holder.deal_imageView), position);
    }

    @Override
    public int getItemCount() {
        // Null before the first setDealList call, so zero rows rather than an exception.
        return dealList == null ? 0 : dealList.size();
    }

    @FunctionalInterface
    public interface OnClickListener {
        void onClick(Deal deal, ImageView imageView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView deal_imageView;
        private final TextView headline_textView;
        private final TextView time_textView;
        private final TextView date_textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            deal_imageView = (ImageView) itemView.findViewById(R.id.deal_imageView);
            headline_textView = (TextView) itemView.findViewById(R.id.headline_textView);
            time_textView = (TextView) itemView.findViewById(R.id.time_textView);
            date_textView = (TextView) itemView.findViewById(R.id.date_textView);
        }

        public void bindItem(Deal deal, View.OnClickListener clickListener, int position) {
            itemView.setOnClickListener(clickListener);

            headline_textView.setText(deal.getHeadline());
            // getCreated must be non-null. Locale.ENGLISH keeps the AM/PM marker in English on any
            // device, and "hh" is the 12-hour clock, so 14:05 shows as 02:05 PM; each bind builds
            // new formatters.
            time_textView.setText(new SimpleDateFormat("hh:mm aa", Locale.ENGLISH).format(deal.getCreated()));
            date_textView.setText(new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(deal.getCreated()));

            // A width of 0 with a nonzero height makes Picasso scale the image to that pixel
            // height while keeping its aspect ratio.
            Picasso.with(context)
                    .load(deal.getImageLink())
                    .resize(0, deal.getImageHeight())
                    .noFade()
                    .into(deal_imageView);
            // The name is built from the position and the view's runtime class name, so it is
            // unique per row within this list.
            ViewCompat.setTransitionName(deal_imageView, position + deal_imageView.getClass().getSimpleName());
        }

    }


}
