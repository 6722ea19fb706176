/*
 * Listens to the app's activity lifecycle to track whether the LUTS activity is open and whether
 * it was opened for feature "FNX004", and switches the app's shake sensor on at each resume and
 * off at each pause. Create and destroy both point the activity field at the activity in question
 * before testing its class. Because one activity pauses before the next resumes, the sensor stays
 * on while any activity is in the foreground.
 */
package com.prireria.fannex.timeout.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.prireria.fannex.timeout.Fannex;
import com.prireria.fannex.timeout.ui.activity.luts.LutsActivity;

public class ActivityLifecycleMonitor implements Application.ActivityLifecycleCallbacks {
    /**
     * Set on LUTS create, cleared on LUTS destroy, and also writable through the setter.
     */
    private boolean isMiniLutsOpened;
    private boolean isIntrasonicsLutsOpened;

    @Nullable
    private Activity activity;

    /**
     * Rises on each start and falls on each stop, so it counts activities that are currently
     * visible.
     */
    private int startedActivitiesCount;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        this.activity = activity;

        // Only LUTS creations change the flags; other activities leave them as they were.
        if (isCurrentActivityMiniLuts()) {
            isMiniLutsOpened = true;
            // The EXTRA_FEATURE extra is compared as a literal string, the same value as
            // FeatureHelper.FEATURE_ProcessLUTS.
            isIntrasonicsLutsOpened = activity.getIntent().getStringExtra("EXTRA_FEATURE").equals("FNX004");
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivitiesCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Fannex.getFannex().enableShakeSensor();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Fannex.getFannex().disableShakeSensor();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivitiesCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The destroyed activity is the one checked, even when another was created after it.
        this.activity = activity;
        if (isCurrentActivityMiniLuts()) {
            isMiniLutsOpened = false;
            isIntrasonicsLutsOpened = false;
        }

        // Cleared on every destroy.
        this.activity = null;
    }

    /**
     * Lets callers change the LUTS flag outside the lifecycle callbacks.
     */
    public void setIsMiniLutsOpened(boolean miniLutsOpened) {
        isMiniLutsOpened = miniLutsOpened;
    }

    public boolean isMiniLutsOpened() {
        return isMiniLutsOpened;
    }

    public boolean isIntrasonicsLutsOpened() {
        return isIntrasonicsLutsOpened;
    }

    /**
     * Matches by simple class name rather than class identity.
     */
    private boolean isCurrentActivityMiniLuts() {
        return activity != null && activity.getClass()
                .getSimpleName().equals(LutsActivity.class.getSimpleName());
    }
}
