/*
 * Lists frames as thumbnails in a RecyclerView, with position 0 acting as a clear item that shows
 * a fixed icon instead of a frame. A click on position 0 reports onFrameCanceled. A click on any
 * other position reports the frame at that index through the listener. The constructor inserts a
 * placeholder at the front of the caller's list, so adapter positions and list indexes stay equal.
 */
package com.prireria.fannex.timeout.ui.adapter.fanpics;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.entity.fanpics.Frame;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FramesCarouselAdapter extends RecyclerView.Adapter<FramesCarouselAdapter.ViewHolder> {

    private Context mContext;
    @Nullable
    private OnFrameClickListener mClickListener;
    private List<Frame> data;

    public FramesCarouselAdapter(Context context, @NonNull List<Frame> data) {
        this.mContext = context;
        // The caller's list is stored and changed in place, so the caller sees the inserted
        // element. It must hold at least one frame, or get(0) throws. For example [A, B] becomes
        // [A, A, B].
        this.data = data;
        // Position 0 is reserved for the "no frame" item
        this.data.add(0, data.get(0));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.fannex_frame_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The placeholder frame at index 0 is never loaded; that row shows only the clear icon.
        if (position == 0) {
            holder.mImageView.setImageResource(R.drawable.fannex_ic_clear);
        } else {
            Picasso.with(mContext).load(data.get(position).getFrameImageUrl()).fit().into(holder.mImageView);
        }
    }

    @Override
    public int getItemCount() {
        return (data == null) ? 0 : data.size();
    }

    /**
     * Indexes include the placeholder, so position 0 returns the duplicated first frame.
     */
    public Frame getCurrentFrame(int position) {
        return data.get(position);
    }

    public interface OnFrameClickListener {
        void onFrameClick(Frame frame);

        void onFrameCanceled();
    }

    public void setClickListener(OnFrameClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {

        ImageView mImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.frame_imageView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks do nothing until setClickListener has been called.
            if (mClickListener == null) {
                return;
            }

            // Adapter positions line up with indexes in data because of the placeholder at 0.
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == 0) {
                mClickListener.onFrameCanceled();
            } else {
                mClickListener.onFrameClick(data.get(getAdapterPosition()));
            }
        }


    }


}
