/*
 * Drives the check-in screen: it fetches the section list, fetches seats for a chosen section,
 * records analytics events and submits a check-in, and reports results and errors back to the
 * attached ICheckInView. Each request is an Rx chain that calls a manager, switches to the Android
 * main thread with observeOn and is registered through addSubscriber. The section list is kept in
 * a field that survives recreation through the saved-state bundle, and it is split on demand into
 * regular and special sections.
 */
package com.prireria.fannex.timeout.ui.mvp.presenter.checkIn;

import android.os.Bundle;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.prireria.fannex.timeout.api.response.CheckInResponse;
import com.prireria.fannex.timeout.api.response.SeatsResponse;
import com.prireria.fannex.timeout.bus.ISpecificBus;
import com.prireria.fannex.timeout.entity.Section;
import com.prireria.fannex.timeout.entity.appstart.CheckInInfo;
import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.manager.IAppCacheManager;
import com.prireria.fannex.timeout.manager.IPreferenceManager;
import com.prireria.fannex.timeout.ui.fragment.checkin.CheckInFragment;
import com.prireria.fannex.timeout.ui.mvp.presenter.base.Presenter;
import com.prireria.fannex.timeout.ui.mvp.view.checkIn.ICheckInView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CheckInPresenter extends Presenter<ICheckInView>
        implements ICheckInPresenter {

    /**
     * Bundle key under which the section list is saved and restored, so sections survive
     * recreation without another request.
     */
    private static final String SECTIONS_KEY = "SECTIONS_KEY";

    private final IAppCacheManager appCacheManager;
    private final IApiManager apiManager;
    private final IPreferenceManager preferenceManager;
    private final ISpecificBus bus;
    private final IAnalyticsManager analyticsManager;

    /**
     * Full section list from the API or the saved bundle; it stays null until one of those sets
     * it, and both list getters read it.
     */
    private List<Section> sections;
    /**
     * Raw response of the last check-in, captured mid-chain because later steps replace the
     * emitted item with CheckInInfo and then payloads, yet the view still needs the response.
     */
    private CheckInResponse checkInResponse;

    public CheckInPresenter(final IAppCacheManager appCacheManager,
                            final IApiManager apiManager,
                            final IPreferenceManager preferenceManager,
                            final ISpecificBus bus,
                            final IAnalyticsManager analyticsManager) {
        this.appCacheManager = appCacheManager;
        this.apiManager = apiManager;
        this.preferenceManager = preferenceManager;
        this.bus = bus;
        this.analyticsManager = analyticsManager;
    }

    /**
     * Restores only sections; checkInResponse is not saved, so it is lost across recreation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            sections = savedInstanceState.getParcelableArrayList(SECTIONS_KEY);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(SECTIONS_KEY, (ArrayList<Section>) sections);
    }

    /**
     * On success it replaces the stored sections without handing the list to the view, which reads
     * it later through getSections or getSuits; the view's showProgress and hideProgress wrap the
     * request via applyProgress.
     */
    @Override
    public void loadSections() {
        addSubscriber(
                start(Schedulers.io())
                        .flatMap(aVoid -> apiManager.getSections())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(applyProgress(getView()::showProgress,
                                getView()::hideProgress))
                        .subscribe(sections -> this.sections = sections,
                                getView()::handleError));
    }

    /**
     * Unlike the other requests this one shows no progress; dialogViewModel is not used here but
     * is handed back with the seats so the view can fill the dialog that asked.
     */
    @Override
    public void loadSeats(final String sectionId,
                          final CheckInFragment.DialogViewModel dialogViewModel) {
        addSubscriber(
                start(Schedulers.io())
                        .flatMap(aVoid -> apiManager.getSeats(sectionId))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(seatsResponse -> getView().onLoadSeats(seatsResponse,
                                dialogViewModel),
                                getView()::handleError));
    }

    /**
     * Regular sections are those whose isSpecialSection is false, kept in stored order. With
     * getSuits this splits the list without overlap, e.g. five sections with two special give
     * three here and two there.
     */
    @Override
    public List<Section> getSections() {
        return Stream.of(sections)
                .filter(section -> !section.isSpecialSection())
                .collect(Collectors.toList());
    }

    /**
     * Special sections only, as a new list on each call; sections must be loaded or restored
     * first.
     */
    @Override
    public List<Section> getSuits() {
        return Stream.of(sections)
                .filter(Section::isSpecialSection)
                .collect(Collectors.toList());
    }

    /**
     * Fire-and-forget: the emitted value is ignored and only a failure reaches the view.
     */
    @Override
    public void sendAnalytics(final String from,
                              final String tag) {
        addSubscriber(
                start(Schedulers.io())
                        .flatMap(aVoid -> analyticsManager.statsCreate(from, tag))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(v -> {
                                },
                                getView()::handleError));
    }

    /**
     * Submits the check-in, then in order stores the response, builds a CheckInInfo from its ids
     * plus the chosen section, row and seat, saves it to preferences and posts it on the bus under
     * TAG_CHECK_IN, all before any payloads load. An error at any step skips the later ones and
     * goes to handleError, so a failed save means no bus post.
     */
    @Override
    public void checkIn(final Integer eventId,
                        final String sectionId,
                        final String row,
                        final Integer seat) {
        addSubscriber(
                start(Schedulers.io())
                        .flatMap(aVoid -> apiManager.checkIn(eventId, sectionId,
                                row, seat))
                        .doOnNext(response -> checkInResponse = response)
                        .map(response -> new CheckInInfo(response.getEventCheckinID(),
                                response.getEventUID(),
                                response.getEventID(),
                                response.getCheckedIn(),
                                sectionId,
                                row,
                                seat))
                        .doOnNext(preferenceManager::setEventOnCheckIn)
                        .doOnNext(checkInInfo -> bus.post("TAG_CHECK_IN", checkInInfo))
                        .flatMap(checkInInfo -> {
                            // Only a confirmed check-in loads payloads. The view is told on the
                            // main thread only after they arrive, so onCheckIn follows the cache
                            // load.
                            if (checkInInfo.getCheckedIn()) {
                                return appCacheManager.loadPayloads(checkInInfo);
                            } else {
                                // When not checked in, a single null is emitted so the view is
                                // told at once and the chain still completes normally.
                                return Observable.just(null);
                            }
                        })
                        .compose(applyProgress(getView()::showProgress,
                                getView()::hideProgress))
                        .subscribe(payloads -> getView().onCheckIn(checkInResponse),
                                getView()::handleError));
    }
}
