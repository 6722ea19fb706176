/*
 * Runs the splash screen by handing startup decisions to an injected presenter and reacting to its
 * view callbacks. onCreate gives the presenter any push payload from the launch intent, then asks
 * for location permission. The permission result may trigger a location fetch and always requests
 * a token. Failures show an indefinite snackbar whose retry asks for the token again, and a
 * restored network dismisses it and retries. The presenter's result ends the screen: a team list
 * opens the team chooser, and an already chosen team opens the root screen with the push payload.
 */
package com.prireria.fannex.timeout.ui.activity.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.ProgressBar;

import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.entity.PushInfo;
import com.prireria.fannex.timeout.entity.team.Team;
import com.prireria.fannex.timeout.inject.component.ActivityComponent;
import com.prireria.fannex.timeout.inject.module.presenter.splash.SplashModule;
import com.prireria.fannex.timeout.ui.activity.base.BaseComponentActivity;
import com.prireria.fannex.timeout.ui.activity.root.RootActivity;
import com.prireria.fannex.timeout.ui.activity.team.TeamChooseActivity;
import com.prireria.fannex.timeout.ui.mvp.presenter.splash.ISplashPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.splash.ISplashView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SplashActivity extends BaseComponentActivity implements ISplashView {

    @Inject
    protected ISplashPresenter splashPresenter;

    private CoordinatorLayout coordinatorLayout;
    private ProgressBar progressBar;

    @Nullable private Snackbar snackbar;

    @Override
    public void inject(ActivityComponent activityComponent) {
        // Field injection must run first so registerPresenter receives the injected presenter
        // rather than null.
        activityComponent.plus(new SplashModule()).inject(this);
        registerPresenter(splashPresenter, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fannex_activity_splash);
        // The payload reaches the presenter before the permission request below, so it is already
        // stored when the flow ends in onTeamAlreadyChosen.
        handleIntent(getIntent());

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Starts the flow; the answer comes back through locationPermission.
        splashPresenter.requestLocationPermission();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void handleError(Throwable e) {
        e.printStackTrace();
        // Kept in a field so networkAvailable can dismiss it; LENGTH_INDEFINITE keeps it showing
        // until retry or dismissal.
        snackbar =  Snackbar.make(coordinatorLayout,
                                  e.getMessage(),
                                  Snackbar.LENGTH_INDEFINITE)
                            .setAction(R.string.fannex_snackbar_retry, view -> splashPresenter.getToken());
        snackbar.show();
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void networkAvailable() {
        // Null until the first error, so a first connection has nothing to dismiss.
        if(snackbar != null) snackbar.dismiss();
        splashPresenter.getToken();
    }

    @Override
    public void networkUnavailable() {

    }

    @Override
    public void onTeamListReceived(List<Team> teams) {
        Intent intent = new Intent(getContext(), TeamChooseActivity.class);
        // The extra needs an ArrayList, so the list is cast; the chooser reads it back under
        // TEAM_LIST_EXTRA.
        intent.putParcelableArrayListExtra(TeamChooseActivity.TEAM_LIST_EXTRA, (ArrayList<? extends Parcelable>) teams);
        startActivity(intent);
        // Removing the splash keeps Back from returning to it.
        finish();
    }

    @Override
    public void onTeamAlreadyChosen(@Nullable PushInfo pushInfo) {
        Intent intent = new Intent(getContext(), RootActivity.class);
        // Same key that handleIntent reads, so the payload reaches the root screen unchanged.
        if(pushInfo != null) intent.putExtra("PUSH_INFO_KEY", pushInfo);
        startActivity(intent);
        finish();
    }

    @Override
    public void locationPermission(boolean isAllowed) {
        if(isAllowed) splashPresenter.fetchLocation();
        // The token request runs whether permission was granted or denied; denial only skips the
        // location fetch.
        splashPresenter.getToken();
    }

    private void handleIntent(Intent intent) {
        if(intent == null) return;

        Bundle extras = intent.getExtras();

        // Any extras bundle is forwarded, even one without the key, in which case getParcelable
        // yields null.
        if(extras  != null) splashPresenter.setPushInfo(extras.getParcelable("PUSH_INFO_KEY"));
    }
}
