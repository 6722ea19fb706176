/*
 * Switches between caller content and three built-in state panels: loading, empty and error. The
 * panels come from a layout inflated in the constructor. Every later child added, such as children
 * declared in XML around this layout, is recorded in contentList by onViewAdded. Each setUIState
 * method shows either one panel or the content and hides the rest, and the layout's try-again
 * button calls an optional reload callback.
 */
package com.prireria.fannex.timeout.ui.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import com.annimon.stream.Stream;
import com.prireria.fannex.timeout.R;

import java.util.ArrayList;
import java.util.List;

public class UIStateControllerLayout extends FrameLayout implements InflatableView {

    @FunctionalInterface
    public interface OnStartReloadCallback {

        void onReload();
    }

    /**
     * Read at click time, so it can be set or cleared at any point; null makes the button do
     * nothing.
     */
    @Nullable private OnStartReloadCallback reloadCallback;
    private View loading_ui_View;
    private View error_ui_View;
    private View empty_ui_View;
    /**
     * Content views in the order they were added; every state change shows or hides all of them
     * together.
     */
    private List<View> contentList;

    public UIStateControllerLayout(Context context) {
        super(context);
        inflate();
    }

    public UIStateControllerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    public UIStateControllerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public UIStateControllerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate();
    }

    public void setReloadCallback(@Nullable final OnStartReloadCallback reloadCallback) {
        this.reloadCallback = reloadCallback;
    }

    @Override
    public void onViewAdded(final View view) {
        super.onViewAdded(view);
        if (view.getId() != R.id.loading_ui_View && view.getId() != R.id.error_ui_View && view.getId() != R.id.empty_ui_View) {
            contentList.add(view);
        }
    }

    public void setUIStateLoading() {
        // Content is hidden at once, without animation.
        Stream.of(contentList).forEach(view -> view.setVisibility(GONE));
        loading_ui_View.setVisibility(VISIBLE);
        error_ui_View.setVisibility(GONE);
        empty_ui_View.setVisibility(GONE);
    }

    public void setUIStateEmpty() {
        Stream.of(contentList).forEach(view -> view.setVisibility(GONE));
        loading_ui_View.setVisibility(GONE);
        error_ui_View.setVisibility(GONE);
        empty_ui_View.setVisibility(VISIBLE);
    }

    public void setUIStateContent() {
        Stream.of(contentList).forEach(view -> {
            // Each content view is made visible and given a 1000 ms alpha animation with an
            // accelerate-decelerate curve.
            view.animate()
                    .alpha(0F)
                    .alpha(1F)
                    .setDuration(1000)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .start();
            view.setVisibility(VISIBLE);
        });
        loading_ui_View.setVisibility(GONE);
        error_ui_View.setVisibility(GONE);
        empty_ui_View.setVisibility(GONE);
    }

    public void setUIStateError() {
        Stream.of(contentList).forEach(view -> view.setVisibility(GONE));
        loading_ui_View.setVisibility(GONE);
        error_ui_View.setVisibility(VISIBLE);
        empty_ui_View.setVisibility(GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fannex_view_state_controler;
    }

    private void inflate() {
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
        // The button is wired before the panel fields are assigned; the callback is looked up on
        // each click.
        findViewById(R.id.tryAgain_button).setOnClickListener(view -> {
            if (reloadCallback != null) {
                reloadCallback.onReload();
            }
        });
        this.loading_ui_View = findViewById(R.id.loading_ui_View);
        this.empty_ui_View = findViewById(R.id.empty_ui_View);
        this.error_ui_View = findViewById(R.id.error_ui_View);

        // All panels start hidden, so only content shows until a setUIState method is called.
        loading_ui_View.setVisibility(GONE);
        error_ui_View.setVisibility(GONE);
        empty_ui_View.setVisibility(GONE);

        // The list is created after inflation, so every direct child of the inflated layout must
        // be one of the three state panels that onViewAdded skips.
        contentList = new ArrayList<>();
    }
}
