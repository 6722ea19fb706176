/*
 * Plays a full-screen colour sequence. inject builds a subcomponent with LutsModule, fills
 * presenter and analyticsManager, and registers the presenter with this activity as its view.
 * onCreate reads the colour list and the repeat flag from the intent extras, logs a stats event
 * for the feature extra, and passes the list to the presenter's startAnimation. The presenter then
 * reaches the screen only through the ILutsView callbacks: onUpdateColor repaints the container's
 * background and finishActivity closes the screen.
 */
package com.prireria.fannex.timeout.ui.activity.luts;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.inject.component.ActivityComponent;
import com.prireria.fannex.timeout.inject.module.presenter.luts.LutsModule;
import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.ui.activity.base.BaseComponentActivity;
import com.prireria.fannex.timeout.ui.mvp.presenter.luts.ILutsPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.luts.ILutsView;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LutsActivity extends BaseComponentActivity implements ILutsView {

    public static final String EXTRA_REPEAT_ONCE_BOOLEAN = "EXTRA_REPEAT_ONCE_BOOLEAN";
    public static final String EXTRA_LUTS_LIST = "EXTRA_LUTS_LIST";
    public static final String EXTRA_FEATURE = "EXTRA_FEATURE";

    @Inject
    protected ILutsPresenter presenter;

    @Inject
    protected IAnalyticsManager analyticsManager;

    /**
     * Assigned in onCreate before startAnimation runs, so any onUpdateColor call has a view to
     * paint.
     */
    private View color_container;

    @Override
    public void inject(ActivityComponent component) {
        component.plus(new LutsModule()).inject(this);
        registerPresenter(presenter, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fannex_activity_luts);

        Bundle bundle = getIntent().getExtras();

        findViewById(R.id.back_button).setOnClickListener(v -> finish());

        color_container = findViewById(R.id.color_container);

        // A missing repeat flag reads as false and a missing list reads as null; the presenter
        // receives both unchanged.
        boolean repeatOnce = bundle.getBoolean(EXTRA_REPEAT_ONCE_BOOLEAN);

        ArrayList colors = bundle.getParcelableArrayList(EXTRA_LUTS_LIST);

        // Fire-and-forget stats call on the io scheduler; the result is ignored and only errors
        // are routed to handleError, on the main thread.
        analyticsManager.statsCreate(bundle.getString(EXTRA_FEATURE), null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                }, this::handleError);

        presenter.startAnimation(colors, repeatOnce);

        // Keeps the display awake while this window is visible, so screen timeout does not cut the
        // sequence short.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onUpdateColor(ColorDrawable colorDrawable) {
        color_container.setBackground(colorDrawable);
    }

    /**
     * Has the same effect as the back button: the activity finishes.
     */
    @Override
    public void finishActivity() {
        finish();
    }
}
