/*
 * Shows a list of Carousel items as rows with a headline and an image loaded by Picasso, and
 * passes a tapped item along with its image view to the listener given at construction. The list
 * starts null and counts as empty until setCarouselList supplies one, which redraws every row.
 * Each bind gives the image a transition name built from the row position.
 */
package com.prireria.fannex.timeout.ui.adapter.dashboard;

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
import com.prireria.fannex.timeout.entity.Carousel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CarouselAdapter extends RecyclerView.Adapter<CarouselAdapter.ViewHolder> {

    private final Context context;
    private final OnClickListener onClickListener;
    private List<Carousel> carouselList;

    public CarouselAdapter(Context context, OnClickListener onClickListener) {
        this.context = context;
        this.onClickListener = onClickListener;
    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws every row; later changes to that
     * list appear only after another notify call.
     */
    public void setCarouselList(List<Carousel> carouselList) {
        this.carouselList = carouselList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CarouselAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fannex_item_carousel, parent, false);
        return new CarouselAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CarouselAdapter.ViewHolder holder, int position) {
        final Carousel carousel = carouselList.get(position);
        // The lambda captures this row's item and image view, so a tap reports the item that was
        // bound together with the view that bindItem gave a transition name.
        holder.bindItem(carousel, view -> onClickListener.onClick(carousel, holder.imageView), position);
    }

    @Override
    public int getItemCount() {
        // The list is null before the first setCarouselList call, so this gives zero rows rather
        // than throwing.
        return carouselList == null ? 0 : carouselList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView;
        private final TextView headline_textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            headline_textView = (TextView) itemView.findViewById(R.id.headline_textView);
        }

        public void bindItem(Carousel carousel, View.OnClickListener clickListener, int position) {
            itemView.setOnClickListener(clickListener);

            headline_textView.setText(carousel.getHeadline());

            Picasso.with(context)
                    .load(carousel.getImageLink())
                    .noFade()
                    .into(imageView);

            // The name is unique per position: for position 2 and a view whose runtime class is
            // ImageView it is "2ImageView".
            ViewCompat.setTransitionName(imageView, position + imageView.getClass().getSimpleName());
        }

    }


    @FunctionalInterface
    public interface OnClickListener {
        void onClick(Carousel carousel, ImageView imageView);
    }
}
