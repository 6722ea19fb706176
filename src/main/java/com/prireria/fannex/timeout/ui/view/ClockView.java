/*
 * Shows a masthead image plus a countdown clock: a donut ring, a day count and an hours and
 * minutes text, all fed from a Timer. setInfo picks the masthead and stores whether the clock is
 * allowed at all; setTime then updates the ring and texts and shows or hides the clock. The
 * isEnableClock flag gates every visibility change, so setInfo with enableClock true must run
 * before setTime can make the clock appear. After inflation the ring reads 0 and the clock is
 * hidden.
 */
package com.prireria.fannex.timeout.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.entity.Timer;
import com.prireria.fannex.timeout.entity.appstart.content.GDY013;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.squareup.picasso.Picasso;

public class ClockView extends FrameLayout implements InflatableView {

    /**
     * False until setInfo sets it; while false, setVisibilityForClock hides the clock whatever it
     * is asked.
     */
    private boolean isEnableClock;

    private ImageView logoImageView;
    private View time_viewGroup;
    private DonutProgress donut_progress;
    private TextView dayCount_textView;
    private TextView time_textView;

    public ClockView(Context context) {
        super(context);
        if (!isInEditMode()) {
            onInitAttribute(null);
        }
        inflateViews();
    }

    public ClockView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            onInitAttribute(null);
        }
        inflateViews();
    }

    public ClockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            onInitAttribute(null);
        }
        inflateViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ClockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            onInitAttribute(null);
        }
        inflateViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fannex_view_clock;
    }

    public void setProgress(final int progress) {
        // The ring is inverted: progress 30 shows 70, and progress 100 shows an empty ring.
        donut_progress.setProgress(100 - progress);
    }

    public void setInfo(final boolean isAtVenue, final boolean enableClock, final GDY013 gdy013) {
        this.isEnableClock = enableClock;

        if (isAtVenue) {
            // fit and centerCrop size the image to the view's bounds and crop what overflows.
            Picasso.with(getContext()).load(gdy013.getAtVenueMasthead()).fit().centerCrop().into(logoImageView);
        } else {
            Picasso.with(getContext()).load(gdy013.getGeneralMasthead()).fit().centerCrop().into(logoImageView);
        }
    }

    public void setTime(final Timer timer) {
        // Tries to show a hidden clock first, still subject to isEnableClock; the check on
        // progress below decides the final state.
        if (donut_progress.getVisibility() == View.GONE) {
            setVisibilityForClock(true);
        }

        // set progress
        final int progress = timer.getProgress();
        // Timers ordering below the reference Timer(0, 3, 0, 1) pass their own progress to the
        // ring; any other timer passes 100, so the ring reads 0.
        if (timer.compareTo(new Timer(0, 3, 0, 1)) < 0) {
            setProgress(progress);
        } else {
            setProgress(100);
        }

        // set time texts
        dayCount_textView.setText(String.valueOf(timer.getDay()));
        time_textView.setText(getContext().getString(R.string.fannex_hours_format, timer.getHour(), timer.getMinute()));

        // Uses the timer's raw progress, not the value passed to the ring: 0 or below hides the
        // clock even right after the show above.
        if (progress <= 0) {
            setVisibilityForClock(false);
        } else {
            setVisibilityForClock(true);
        }
    }

    public void setVisibilityForClock(final boolean isVisibleClock) {
        final boolean isVisible = isVisibleClock && isEnableClock;
        time_viewGroup.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        donut_progress.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void inflateViews() {
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this);

        logoImageView = (ImageView) findViewById(R.id.logoImageView);

        this.time_viewGroup = findViewById(R.id.time_viewGroup);
        this.donut_progress = (DonutProgress) findViewById(R.id.donut_progress);
        this.dayCount_textView = (TextView) findViewById(R.id.dayCount_textView);
        this.time_textView = (TextView) findViewById(R.id.time_textView);

        // Set default clock progress
        setProgress(100);

        // Starts hidden; isEnableClock is still false at this point anyway.
        setVisibilityForClock(false);
    }

    private void onInitAttribute(@Nullable AttributeSet attrs) {
    }
}
