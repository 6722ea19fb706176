/*
 * Draws a horizontal divider under every child view the RecyclerView has laid out, using the
 * theme's listDivider drawable tinted with a caller-chosen color. The drawable is loaded and
 * tinted once in the constructor, then reused for each child on every draw pass.
 */
package com.prireria.fannex.timeout.ui.view.recycler;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * A single attribute, so index 0 of the styled attributes is listDivider.
     */
    private static final int[] ATTRS = {android.R.attr.listDivider};

    private Drawable divider;

    public DividerItemDecoration(Context context, @ColorRes int color) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);

        divider = styledAttributes.getDrawable(0);

        // SRC_IN keeps the drawable's shape and alpha but replaces its pixels with the given
        // color.
        divider.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN));

        // Recycled once the drawable has been taken out.
        styledAttributes.recycle();
    }

    @Override
    public void onDraw(final Canvas c, final RecyclerView parent, final RecyclerView.State state) {
        final int left = parent.getPaddingLeft();
        // The divider spans the parent's width inside its left and right padding.
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider starts just below the child's bottom margin, e.g. bottom 200, margin 8
            // and intrinsic height 2 give 208 to 210; the last child gets one too.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
