/*
 * Shows each frame's image as one full-size page of a ViewPager, built when the pager asks for a
 * page and removed when it drops one. setFrameList swaps in a whole new list, and because every
 * page reports POSITION_NONE, all pages are then rebuilt from the new data.
 */
package com.prireria.fannex.timeout.ui.adapter.fanpics;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prireria.fannex.timeout.entity.fanpics.Frame;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FramePagerAdapter extends PagerAdapter {

    private final Context context;
    @Nullable
    private List<Frame> frameList;

    public FramePagerAdapter(Context context) {
        this.context = context;
    }

    public void setFrameList(List<Frame> frameList) {
        this.frameList = frameList;
        notifyDataSetChanged();
    }

    /**
     * Assumes setFrameList has already supplied a list that holds this position.
     */
    public Frame getCurrentFrame(int position) {
        return frameList.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so comparing identity is
        // enough.
        return view == object;
    }

    @Override
    public int getCount() {
        return (frameList == null) ? 0 : frameList.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        String imageUrl = frameList.get(position).getFrameImageUrl();

        ImageView view = new ImageView(context);
        // FIT_XY stretches the image to fill the page without keeping its aspect ratio.
        view.setScaleType(ImageView.ScaleType.FIT_XY);

        Picasso.with(context)
                .load(imageUrl)
                .noFade()
                .into(view);

        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and re-create every page after
        // notifyDataSetChanged, so a replaced list never leaves old images on screen.
        return POSITION_NONE;
    }

}
