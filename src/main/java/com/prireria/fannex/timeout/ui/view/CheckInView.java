/*
 * Shows a check-in panel built from an inflated layout. Four parts are toggled: a message label, a
 * welcome group, a peek group and a details group with seat and ID text. setInfo applies the
 * location and venue state and hides both check-in groups. setCheckInInfo, or
 * setEnableCheckInPanel with true, then shows either the peek group or the details group. Clicks
 * on either check-in group go to the one OnCheckInClick listener. Child views are looked up once
 * during construction, so the setters work any time after that.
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
import android.widget.TextView;

import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.entity.appstart.CheckInInfo;
import com.prireria.fannex.timeout.entity.appstart.content.GDY013;

public class CheckInView extends FrameLayout implements InflatableView {

    /**
     * One listener serves both the peek and details groups; while it is null, clicks are ignored.
     */
    @FunctionalInterface
    public interface OnCheckInClick {

        void onCheckInClick();
    }

    private OnCheckInClick onCheckInClick;

    private View welcomeInfo_viewGroup;
    private View checkInPeek_viewGroup;
    private View checkInInfo_viewGroup;

    private TextView label_textView;
    private TextView venueName_textView;
    private TextView checkInInfo_view;
    private TextView checkInId_view;

    public CheckInView(Context context) {
        super(context);
        // onInitAttribute is empty and always receives null whatever attrs were passed; it is
        // skipped in the layout editor, but inflation always runs so the editor still renders the
        // layout.
        if (!isInEditMode()) {
            onInitAttribute(null);
        }
        inflateViews();
    }

    public CheckInView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            onInitAttribute(null);
        }
        inflateViews();
    }

    public CheckInView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            onInitAttribute(null);
        }
        inflateViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CheckInView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            onInitAttribute(null);
        }
        inflateViews();
    }

    public void setOnCheckInClick(final OnCheckInClick onCheckInClick) {
        this.onCheckInClick = onCheckInClick;
    }

    /**
     * With false nothing changes and whatever setInfo showed stays; with true the check-in state
     * is shown, and null info counts as not checked in.
     */
    public void setEnableCheckInPanel(final boolean isEnable, @Nullable final CheckInInfo checkInInfo) {
        if (isEnable) {
            setCheckInInfo(checkInInfo);
        }
    }

    /**
     * The venue name is always set. No location shows the label with the unavailable message,
     * location but not at venue shows the label with the outside message, and at venue shows the
     * welcome group instead. Both check-in groups end up hidden in every case, so setCheckInInfo
     * must follow to show one.
     */
    public void setInfo(final boolean isLocationAvailable, final boolean isAtVenue, final GDY013 gdy013) {
        venueName_textView.setText(gdy013.getVenueName());
        if (!isLocationAvailable) {
            label_textView.setText(gdy013.getLocationUnavailableMessage());
            label_textView.setVisibility(VISIBLE);
            welcomeInfo_viewGroup.setVisibility(GONE);
        } else {
            if (!isAtVenue) {
                label_textView.setText(gdy013.getOutsideVenueMessage());
                label_textView.setVisibility(VISIBLE);
                welcomeInfo_viewGroup.setVisibility(GONE);
            } else {
                welcomeInfo_viewGroup.setVisibility(VISIBLE);
                label_textView.setVisibility(GONE);
            }
        }
        checkInPeek_viewGroup.setVisibility(GONE);
        checkInInfo_viewGroup.setVisibility(GONE);
    }

    /**
     * Always shows the welcome group and hides the label, overriding what setInfo chose; null or
     * not checked in shows the peek group, otherwise the details group.
     */
    public void setCheckInInfo(@Nullable final CheckInInfo checkInInfo) {
        welcomeInfo_viewGroup.setVisibility(VISIBLE);
        label_textView.setVisibility(GONE);
        if (checkInInfo == null || !checkInInfo.getCheckedIn()) {
            checkInPeek_viewGroup.setVisibility(VISIBLE);
            checkInInfo_viewGroup.setVisibility(GONE);
        } else {
            checkInPeek_viewGroup.setVisibility(GONE);
            checkInInfo_viewGroup.setVisibility(VISIBLE);

            // Builds a comma-joined text from the parts present: session, a non-empty row and a
            // seat other than 0. A set session, an empty row and seat 12 give the section text,
            // then ", ", then the seat text, each formatted by its string resource.
            String info = "";

            if (checkInInfo.getSession() != null) {
                if (!info.isEmpty()) info += ", ";
                info += getContext().getString(R.string.fannex_sec, checkInInfo.getSession());
            }

            if (checkInInfo.getRow() != null && !checkInInfo.getRow().isEmpty()) {
                if (!info.isEmpty()) info += ", ";
                info += getContext().getString(R.string.fannex_row, checkInInfo.getRow());
            }

            if (checkInInfo.getSeat() != null && !checkInInfo.getSeat().equals(0)) {
                if (!info.isEmpty()) info += ", ";
                info += getContext().getString(R.string.fannex_seat, checkInInfo.getSeat());
            }

            checkInInfo_view.setText(info);
            // Texts are only written in the checked-in case; the peek case leaves earlier texts in
            // the hidden details views.
            checkInId_view.setText(getContext().getString(R.string.fannex_my_id, checkInInfo.getEventUID()));
        }

    }

    private void inflateViews() {
        // Inflating with this as root attaches the layout's children directly to this FrameLayout,
        // which the lookups below depend on.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this);

        this.label_textView = (TextView) findViewById(R.id.label_textView);
        this.venueName_textView = (TextView) findViewById(R.id.venueName_textView);
        this.welcomeInfo_viewGroup = findViewById(R.id.welcomeInfo_viewGroup);


        this.checkInPeek_viewGroup = findViewById(R.id.checkInPeek_viewGroup);
        this.checkInInfo_viewGroup = findViewById(R.id.checkInInfo_viewGroup);

        // The listener is read at click time, so it may be set after inflation.
        checkInPeek_viewGroup.setOnClickListener(view -> {
            if (onCheckInClick != null) {
                onCheckInClick.onCheckInClick();
            }
        });

        checkInInfo_view = (TextView) findViewById(R.id.checkInInfo_view);
        checkInId_view = (TextView) findViewById(R.id.checkInId_view);

        checkInInfo_viewGroup.setOnClickListener(view -> {
            if (onCheckInClick != null) {
                onCheckInClick.onCheckInClick();
            }
        });
    }

    private void onInitAttribute(@Nullable AttributeSet attrs) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fannex_view_check_in;
    }
}
