/*
 * Hosts the app's fragment-based navigation and sends push notifications to their screens. inject
 * creates a subcomponent from RootModule and from a NavigationManagerModule bound to this
 * activity's support fragment manager. It fills the navigation manager, presenter and cache
 * manager, then registers the presenter with this view. onCreate gives the navigation manager a
 * provider that returns this activity, opens the dashboard only on a fresh start, routes any push
 * in the launch intent, and ties keep-screen-on and shake sensing to cached check-in info.
 * onNewIntent routes pushes that arrive later, and onDestroy swaps the provider for one that
 * returns null.
 */
package com.prireria.fannex.timeout.ui.activity.root;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.WindowManager;

import com.prireria.fannex.timeout.Fannex;
import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.entity.PushInfo;
import com.prireria.fannex.timeout.inject.component.ActivityComponent;
import com.prireria.fannex.timeout.inject.module.navigation.NavigationManagerModule;
import com.prireria.fannex.timeout.inject.module.presenter.root.RootModule;
import com.prireria.fannex.timeout.manager.IAppCacheManager;
import com.prireria.fannex.timeout.manager.INavigationManager;
import com.prireria.fannex.timeout.ui.activity.base.BaseComponentActivity;
import com.prireria.fannex.timeout.ui.activity.base.INavigationActivity;
import com.prireria.fannex.timeout.ui.mvp.presenter.root.IRootPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.root.IRootView;

import javax.inject.Inject;

public class RootActivity extends BaseComponentActivity implements IRootView, INavigationActivity {

    @Inject
    public INavigationManager navigationManager;

    @Inject
    public IRootPresenter rootPresenter;

    @Inject
    protected IAppCacheManager appCacheManager;

    @Override
    public void inject(ActivityComponent component) {
        component.plus(new RootModule(), new NavigationManagerModule(getSupportFragmentManager()))
                .inject(this);
        registerPresenter(rootPresenter, this);
    }

    /**
     * Routes a push delivered to an already running instance; handleIntent reads the new intent
     * passed in, not getIntent().
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Replaces the default back behaviour entirely: super is not called, so navigateBack alone
     * decides whether the activity finishes.
     */
    @Override
    public void onBackPressed() {
        navigationManager.navigateBack(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fannex_activity_root);

        // Set before startDashboardScreen and handleIntent, so the manager already holds this
        // provider when they run.
        getNavigationManager().setOnActivityProvider(() -> this);

        // A non-null state means the activity is being recreated, so the dashboard is opened only
        // on a fresh start.
        if (savedInstanceState == null) {
            navigationManager.startDashboardScreen();
        }

        // Runs on every creation, recreation included, so a launch intent carrying a push is
        // routed again after recreation.
        handleIntent(getIntent());

        try{
            // With check-in info cached, the screen stays on and shake sensing starts; without it,
            // the flag is cleared. Any NullPointerException stops the rest of the block and is
            // printed.
            if (appCacheManager.getCheckInInfo() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                Fannex.getFannex().enableShakeSensor();
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }catch(NullPointerException e){
            e.printStackTrace();
        }
    }

    // The fragment manager saves the back stack here, for onCreate to restore on recreation.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        try{
            // Checked again on each resume, so the flag follows check-in info that changed while
            // paused; shake sensing is not started here.
            if (appCacheManager.getCheckInInfo() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }catch(NullPointerException e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Shake detection is stopped while the activity is not visible; ActivityLifecycleMonitor
        // enables it again when an activity resumes.
        Fannex.getFannex().disableShakeSensor();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Replaces the provider that captured this activity, so the manager gets null instead of a
        // destroyed instance.
        getNavigationManager().setOnActivityProvider(() -> null);
    }

    /**
     * The up arrow and its click handler are installed only when requested and when an action bar
     * exists. The click goes through navigateBack, the same path as the system back key.
     */
    @Override
    public void setToolbar(Toolbar toolbar, boolean isHomeAsUp) {
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();

        if (isHomeAsUp && actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(isHomeAsUp);
            toolbar.setNavigationOnClickListener(v -> navigationManager.navigateBack(this));
        }
    }

    @Override
    public INavigationManager getNavigationManager() {
        return navigationManager;
    }

    /**
     * Returns without action for a null intent, missing extras, or no PushInfo under
     * PUSH_INFO_KEY; otherwise it navigates to the route the push carries.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }

        PushInfo pushInfo = extras.getParcelable("PUSH_INFO_KEY");
        if (pushInfo != null) {
            navigationManager.routeTo(pushInfo.getRoute());
        }
    }
}
