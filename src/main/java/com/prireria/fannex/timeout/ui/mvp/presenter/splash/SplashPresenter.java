/*
 * Runs the splash screen's startup. It logs in with the configured credentials, retrying on
 * failure, and saves the token. It then applies any pending push notification's team and route,
 * and tells the view whether a team is already chosen or a team list must be shown. Push info
 * survives recreation through the saved-instance bundle and decides most branches of the login
 * chain. Location permission is requested through RxPermissions when location is supported, and is
 * reported as denied otherwise.
 */
package com.prireria.fannex.timeout.ui.mvp.presenter.splash;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.prireria.fannex.timeout.Fannex;
import com.prireria.fannex.timeout.FannexAuthConfig;
import com.prireria.fannex.timeout.entity.PushInfo;
import com.prireria.fannex.timeout.entity.team.Team;
import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.manager.IAppCacheManager;
import com.prireria.fannex.timeout.manager.IApplicationStateManager;
import com.prireria.fannex.timeout.manager.IPreferenceManager;
import com.prireria.fannex.timeout.receiver.INetworkStateReceiver;
import com.prireria.fannex.timeout.ui.mvp.presenter.base.Presenter;
import com.prireria.fannex.timeout.ui.mvp.view.splash.ISplashView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashPresenter extends Presenter<ISplashView> implements ISplashPresenter {

    private static final String PUSH_INFO_KEY = "PUSH_INFO_KEY";

    private final IApiManager apiManager;
    private final IPreferenceManager preferenceManager;
    private final INetworkStateReceiver networkStateReceiver;
    private final IApplicationStateManager applicationStateManager;
    private final IAppCacheManager appCacheManager;

    /**
     * Pending push notification, set through setPushInfo or restored from the bundle. When
     * non-null it overrides the current team and invalidates its route after the app-info reload;
     * if it carries a route, fetching teams is skipped.
     */
    @Nullable
    private PushInfo pushInfo;

    /**
     * Login attempt counter, compared against 3 to end retrying.
     */
    private int repeatableCount;

    public SplashPresenter(IApiManager apiManager, IPreferenceManager preferenceManager, INetworkStateReceiver networkStateReceiver,
                           IApplicationStateManager applicationStateManager, IAppCacheManager appCacheManager) {
        this.apiManager = apiManager;
        this.preferenceManager = preferenceManager;
        this.networkStateReceiver = networkStateReceiver;
        this.applicationStateManager = applicationStateManager;
        this.appCacheManager = appCacheManager;

        repeatableCount = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // Restores the push info written by onSaveInstanceState so a recreated screen keeps
            // it; without that key it becomes null.
            pushInfo = savedInstanceState.getParcelable(PUSH_INFO_KEY);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable(PUSH_INFO_KEY, pushInfo);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The view gets network-state callbacks only between resume and pause, so this call and
        // removeListener must stay paired.
        networkStateReceiver.addListener(getView());
    }

    @Override
    public void onPause() {
        super.onPause();

        networkStateReceiver.removeListener(getView());
    }

    @Override
    public void getToken() {

        final FannexAuthConfig fannexAuthConfig = Fannex.getFannex().getFannexAuthConfig();

        // Resetting here gives every getToken call its own retry budget. Traced: attempts 1 to 3
        // fail as the count becomes 1, 2 and 3, each followed by a three-second wait; attempt 4
        // raises the count to 4, so its error passes on and the chain stops after four tries.
        repeatableCount = 0;

        // Each attempt bumps repeatableCount; a failed token call becomes null so the retry loop
        // starts the next attempt three seconds later, and the last attempt's error reaches the
        // view.
        final Observable<List<Team>> loginObservable = start(Schedulers.io())
                .doOnNext(o -> repeatableCount++)
                .flatMap(aVoid -> apiManager.getToken(fannexAuthConfig.getUsername(), fannexAuthConfig.getPassword()))
                .onErrorResumeNext(throwable -> {
                    throwable.printStackTrace();
                    return repeatableCount > 3 ? Observable.error(throwable) : Observable.just(null);
                })
                .repeatWhen(observable -> observable.flatMap(o -> Observable.timer(3, TimeUnit.SECONDS)))
                .takeUntil(token -> repeatableCount > 3 || token != null)
                .filter(token -> token != null)
                .doOnNext(preferenceManager::setToken)
                .doOnNext(token -> {
                    // Runs after the token is saved, so a push notification's team replaces the
                    // stored one before it is read back below.
                    if (pushInfo != null) {
                        preferenceManager.setCurrentTeam(pushInfo.getTeam()); // updating current team based on push info.
                    }
                })
                .map(token -> preferenceManager.getCurrentTeam()) // returns not null if team has been selected.
                .flatMap(currentTeam -> {

                    // With a stored team the app info is reloaded before moving on; isStarting is
                    // true only when push info exists, and then its route is also invalidated.
                    // With no stored team, null flows on and nothing is reloaded.
                    if (currentTeam != null) {

                        return Observable.just(pushInfo != null)
                                .flatMap(isStarting -> appCacheManager.reloadAppInfo(isStarting)
                                        .doOnNext(aVoid -> {
                                            if (isStarting) {
                                                appCacheManager.invalidateRoute(pushInfo.getRoute());
                                            }
                                        }))
                                .flatMap(aVoid -> Observable.just(currentTeam));
                    }

                    return Observable.just(null);
                })
                .flatMap(currentTeam -> {
                    // A push with a route needs no team list, so null is emitted and the
                    // subscriber treats it as a chosen team.
                    if (pushInfo != null && pushInfo.getRoute() != null) {
                        return Observable.just(null);
                    }

                    return apiManager.getTeams();
                });

        // Progress wraps the whole login chain, and results arrive on the main thread because they
        // touch the view.
        final Observable<List<Team>> observable = loginObservable
                .compose(applyProgress(getView()::showProgress, getView()::hideProgress))
                .observeOn(AndroidSchedulers.mainThread());

        addSubscriber(observable.subscribe(teams -> {

            // A null list or a single team needs no choice. With several teams, the stored team
            // counts as chosen only if its id is listed; three teams without that id, or no stored
            // team, show the list.
            if (teams == null || teams.size() == 1) {
                getView().onTeamAlreadyChosen(pushInfo);
            } else {
                final Team currentTeam = preferenceManager.getCurrentTeam();
                if (currentTeam != null) {
                    if (isTeamListContainsTeam(teams, currentTeam)) {
                        getView().onTeamAlreadyChosen(pushInfo);
                    } else {
                        getView().onTeamListReceived(teams);
                    }
                } else {
                    getView().onTeamListReceived(teams);
                }
            }
        }, getView()::handleError));
    }

    /**
     * Matches by id rather than object equality and returns false for an empty list; each listed
     * team's id must be non-null, since equals is called on it.
     */
    private boolean isTeamListContainsTeam(List<Team> teams, Team team) {
        for (Team teamInList : teams) {
            if (teamInList.getId().equals(team.getId())) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void requestLocationPermission() {

        // Unsupported location is reported as denied without prompting the user.
        if (applicationStateManager.isLocationSupported()) {
            addSubscriber(RxPermissions.getInstance(getView().getContext())
                    .request(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(isGranted -> getView().locationPermission(isGranted), throwable -> getView().handleError(throwable)));
        } else {
            getView().locationPermission(false);
        }
    }

    @Override
    public void fetchLocation() {
        applicationStateManager.update();
    }

    @Override
    public void setPushInfo(@NonNull PushInfo pushInfo) {
        this.pushInfo = pushInfo;
    }
}
