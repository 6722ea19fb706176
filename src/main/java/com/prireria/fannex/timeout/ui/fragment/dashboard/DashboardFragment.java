/*
 * Drives a dashboard screen with a content carousel, a games carousel, a countdown clock, a
 * check-in panel, optional live video and audio buttons and a bottom-sheet menu. In onViewCreated
 * the injected presenter starts loading app start data, carousel data and sponsorship. The results
 * come back through the view callbacks, which switch each UIStateControllerLayout between loading,
 * error and content and fill the adapters. The fragment keeps the last AppStart and an
 * empty-carousel flag, so the empty message appears whichever of the two loads finishes last.
 * Clicks on the carousel, menu and check-in panel read cached data from appCacheManager and pass
 * navigation to the navigation manager. While a game is active, a delayed Handler message asks the
 * presenter for the current game ten seconds later, and each fetched game still marked active
 * schedules the next request.
 */
package com.prireria.fannex.timeout.ui.fragment.dashboard;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.entity.Alert;
import com.prireria.fannex.timeout.entity.Carousel;
import com.prireria.fannex.timeout.entity.CarouselWrapper;
import com.prireria.fannex.timeout.entity.Deal;
import com.prireria.fannex.timeout.entity.Note;
import com.prireria.fannex.timeout.entity.Sponsorship;
import com.prireria.fannex.timeout.entity.Timer;
import com.prireria.fannex.timeout.entity.appstart.AppStart;
import com.prireria.fannex.timeout.entity.appstart.CheckInInfo;
import com.prireria.fannex.timeout.entity.appstart.GameEvent;
import com.prireria.fannex.timeout.entity.appstart.NextEvent;
import com.prireria.fannex.timeout.entity.appstart.content.GDY013;
import com.prireria.fannex.timeout.entity.appstart.content.GDY020;
import com.prireria.fannex.timeout.entity.appstart.content.GDY021;
import com.prireria.fannex.timeout.entity.menu.ClientMenu;
import com.prireria.fannex.timeout.entity.menu.FeatureMenu;
import com.prireria.fannex.timeout.entity.menu.SectionMenu;
import com.prireria.fannex.timeout.inject.component.FragmentComponent;
import com.prireria.fannex.timeout.inject.module.presenter.dashboard.DashboardModule;
import com.prireria.fannex.timeout.manager.IAppCacheManager;
import com.prireria.fannex.timeout.manager.IApplicationStateManager;
import com.prireria.fannex.timeout.ui.adapter.dashboard.CarouselAdapter;
import com.prireria.fannex.timeout.ui.adapter.dashboard.GamesCarouselAdapter;
import com.prireria.fannex.timeout.ui.adapter.root.BottomSheetAdapter;
import com.prireria.fannex.timeout.ui.fragment.alerts.AlertListFragment;
import com.prireria.fannex.timeout.ui.fragment.base.advertisement.AdvertisementNavigableFragment;
import com.prireria.fannex.timeout.ui.fragment.base.navigable.BaseNavigableComponentFragment;
import com.prireria.fannex.timeout.ui.fragment.deals.DealListFragment;
import com.prireria.fannex.timeout.ui.fragment.fanpics.FanPicsFragment;
import com.prireria.fannex.timeout.ui.fragment.fiftyfifty.FiftyFiftyFragment;
import com.prireria.fannex.timeout.ui.fragment.linecharts.LineChartsFragment;
import com.prireria.fannex.timeout.ui.fragment.map.MapFragment;
import com.prireria.fannex.timeout.ui.fragment.notes.NoteListFragment;
import com.prireria.fannex.timeout.ui.fragment.schedule.ScheduleFragment;
import com.prireria.fannex.timeout.ui.fragment.standings.StandingsFragment;
import com.prireria.fannex.timeout.ui.fragment.team.TeamFragment;
import com.prireria.fannex.timeout.ui.mvp.presenter.dashboard.IDashboardPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.dashboard.IDashboardView;
import com.prireria.fannex.timeout.ui.view.CheckInView;
import com.prireria.fannex.timeout.ui.view.ClockView;
import com.prireria.fannex.timeout.ui.view.UIStateControllerLayout;
import com.prireria.fannex.timeout.util.CenterLayoutManager;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.squareup.picasso.Picasso;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the dashboard view for the presenter and as the click listener for the carousel adapter,
 * the bottom-sheet adapter and the CheckInView, so all of those call back into this instance.
 */
public class DashboardFragment extends AdvertisementNavigableFragment implements IDashboardView,
    CarouselAdapter.OnClickListener,
    BottomSheetAdapter.OnMenuClickListener,
    CheckInView.OnCheckInClick {

  /**
   * Set by injectFragment, which also registers it with this fragment as its view.
   */
  @Inject protected IDashboardPresenter dashboardPresenter;
  @Inject protected IAppCacheManager    appCacheManager;
  @Inject protected IApplicationStateManager stateManager;



  private BottomSheetBehavior<View> bottomSheetBehavior;

  private RecyclerView carouselRecyclerView;
  private CarouselAdapter           carouselAdapter;
  private UIStateControllerLayout       carouselControllerView;

  private ImageView logoImageView;
  private CheckInView checkInView;
  private ClockView clockView;
  private UIStateControllerLayout clockControllerView;
  private UIStateControllerLayout eventControllerView;

  private BottomSheetAdapter        bottomSheetAdapter;

  private ImageView adView;
  /**
   * Last app start handed to onAppStartContent; it stays null until then, and showCarouselEmpty
   * draws nothing while it is null.
   */
  private AppStart mAppStart;
  /**
   * Replaced each time a poll is scheduled and set to null in onDestroy.
   */
  private Handler fetchCurrentGameHandler;
  /**
   * True from scheduling a current-game fetch until its result reaches onCurrentGameFetched, so at
   * most one delayed fetch is pending at a time.
   */
  private boolean isFetching = false;

  private RecyclerViewPager gameEventsRecyclerView;
  private ImageView gameSummaryRecViewbg;
  private GamesCarouselAdapter adapter;
  private ImageView carouselEmptyImageView;
  private TextView carouselEmptyTextView;
  private View liveContentView;
  private View liveContentMovieBtn;
  private View liveContentAudioBtn;
  /**
   * Set by onCarouselContent from whether the last carousel list was empty; showCarouselEmpty
   * reads it.
   */
  private boolean shouldShowEmptyCarouselMessage;

  public static DashboardFragment create() {
    return new DashboardFragment();
  }

  @Override
  public void injectFragment(FragmentComponent fragmentComponent) {
    // Builds the dashboard subcomponent and fills the @Inject fields before the presenter is
    // registered, because registration uses the injected dashboardPresenter.
    fragmentComponent.plus(new DashboardModule()).inject(this);
    registerPresenter(dashboardPresenter, this);
  }

  @Override
  public ImageView provideAdvView() {
    return adView;
  }

  @Override
  public void onCreate(Bundle state) {
    super.onCreate(state);
    // A retained instance keeps these adapters across configuration changes, and onViewCreated
    // attaches them again to the newly inflated RecyclerViews.
    setRetainInstance(true);
    carouselAdapter = new CarouselAdapter(getContext(), this);
    bottomSheetAdapter = new BottomSheetAdapter(getContext(), this);
    // Because a retained instance does not repeat onCreate on a configuration change, this
    // analytics call runs once per fragment instance.
    dashboardPresenter.sendAnalytics(null);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
    return inflater.inflate(R.layout.fannex_fragment_dashboard, container, false);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle state) {

    adView = (ImageView) view.findViewById(R.id.adv_view);

    carouselControllerView = (UIStateControllerLayout) view.findViewById(R.id.carousel_controllerView);
    // After a carousel error, the reload callback asks the presenter for the carousel again, and
    // the result comes back through onCarouselLoading and onCarouselContent or onCarouselError.
    carouselControllerView.setReloadCallback(() -> dashboardPresenter.loadCarousel());

    clockControllerView = (UIStateControllerLayout) view.findViewById(R.id.clock_controllerView);
    carouselEmptyImageView = (ImageView) view.findViewById(R.id.carousel_empty_image_view);
    carouselEmptyTextView = (TextView) view.findViewById(R.id.carousel_empty_text_view);
    clockControllerView.setReloadCallback(() -> dashboardPresenter.loadCarousel());

    eventControllerView = (UIStateControllerLayout) view.findViewById(R.id.event_controllerView);
    // The event area is filled from the app start, so its reload reruns loadAppStart.
    eventControllerView.setReloadCallback(() -> dashboardPresenter.loadAppStart());

    View peakView = view.findViewById(R.id.peak_view);
    View bottomSheetView = view.findViewById(R.id.bottom_view);
    final RecyclerView bottomSheetRecyclerView = (RecyclerView) view.findViewById(R.id.bottom_recyclerView);

    carouselRecyclerView = (RecyclerView) view.findViewById(R.id.carousel_recyclerView);
    // Horizontal, non-reversed layout for the content carousel; onCarouselContent later
    // smooth-scrolls it to position 1.
    final CenterLayoutManager layoutManager =
        new CenterLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
    carouselRecyclerView.setLayoutManager(layoutManager);
    logoImageView = (ImageView) view.findViewById(R.id.logo_imageView);
    clockView = (ClockView) view.findViewById(R.id.clockView);
    checkInView = (CheckInView) view.findViewById(R.id.checkInView);
    checkInView.setOnCheckInClick(this);
    bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);
    // The games carousel is a RecyclerViewPager that pages through events horizontally; its
    // adapter is created once per view here, and setupGameEventsCarousel fills it.
    gameEventsRecyclerView = (RecyclerViewPager) view.findViewById(R.id.carousel_gameSummary_RecView);
    LinearLayoutManager gameEventsLayoutManager
        = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
    gameEventsRecyclerView.setLayoutManager(gameEventsLayoutManager);
    adapter = new GamesCarouselAdapter(getActivity());
    gameEventsRecyclerView.setAdapter(adapter);
    gameSummaryRecViewbg = (ImageView) view.findViewById(R.id.carousel_gameSummary_RecView_bg);
    // A tap on the peek view toggles only between expanded and collapsed; while the sheet is
    // dragging or settling the tap does nothing.
    peakView.setOnClickListener(v -> {
      if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
      } else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
      }

    });

    bottomSheetRecyclerView.setAdapter(bottomSheetAdapter);
    carouselRecyclerView.setAdapter(carouselAdapter);

    // All three loads start each time a view is created; their results reach onAppStartContent,
    // onCarouselContent and onSponsorshipReceived, along with the matching loading and error
    // callbacks.
    dashboardPresenter.loadAppStart();
    dashboardPresenter.loadCarousel();
    advertisementPresenter.loadSponsorship();




    // The live container and both buttons start hidden; onAppStartContent shows them only for a
    // listed feature with a non-empty URL.
    liveContentView = view.findViewById(R.id.liveContent_view);
    liveContentView.setVisibility(View.INVISIBLE);

    liveContentMovieBtn = view.findViewById(R.id.liveContent_movie);
    liveContentMovieBtn.setVisibility(View.INVISIBLE);

    liveContentAudioBtn = view.findViewById(R.id.liveContent_audio);
    liveContentAudioBtn.setVisibility(View.INVISIBLE);
  }

  @Override
  public void onDestroy() {
    // A fetch message still queued is removed, so polling stops with the screen.
    if (fetchCurrentGameHandler != null) {
      fetchCurrentGameHandler.removeMessages(0);
    }
    // Clearing the field drops the last reference held here to the handler whose message was just
    // removed.
    this.fetchCurrentGameHandler = null;
    super.onDestroy();
  }

  @Override
  public void onClick(Carousel carousel, ImageView avatarImageView) {

    final CarouselWrapper carouselWrapper = appCacheManager.getCarouselWrapper();
    if (carouselWrapper == null) {
      return;
    }

    switch (carousel.getType()) {


      case Alert: {
        // Optional.get throws NoSuchElementException if no cached alert has this id, so the
        // carousel and the cached alert list must come from the same data.
        Alert alert = Stream.of(carouselWrapper.getAlertList())
            .filter(item -> carousel.getId().equals(item.getId()))
            .findFirst()
            .get();

        getNavigationManager().startAlertScreen(alert, this, avatarImageView);
        break;
      }

      case Deal: {
        // Same lookup against the cached deal list; an id that is not there throws.
        Deal deal = Stream.of(carouselWrapper.getDealList())
            .filter(item -> carousel.getId().equals(item.getId()))
            .findFirst()
            .get();

        getNavigationManager().startDealScreen(deal, this, avatarImageView);

        break;
      }

      case Gamenote: {
        // Game notes are looked up in the note list; an id that is not there throws.
        Note note = Stream.of(carouselWrapper.getNoteList())
            .filter(item -> carousel.getId().equals(item.getId()))
            .findFirst()
            .get();

        getNavigationManager().startNoteScreen(note, this, avatarImageView);

        break;
      }
    }
  }

  @Override
  public void onClick(FeatureMenu menu) {

    BaseNavigableComponentFragment fragment;

    switch (menu.getCode()) {
      case "FNX001": {
        fragment = AlertListFragment.create();
      }
      break;

      case "GDY003": {
        fragment = DealListFragment.create();
      }
      break;

      case "GDY014": {
        fragment = FanPicsFragment.create();
      }
      break;

      case "GDY010": {
        fragment = MapFragment.create();
      }
      break;

      case "GDY011": {
        fragment = FiftyFiftyFragment.create();
      }
      break;

      case "GDY001": {
        fragment = NoteListFragment.create();
      }
      break;

      // Reachable only when onAppStartContent has added this code for multi-team support.
      case "FNX000": {
        fragment = TeamFragment.create();
      }
      break;

      case "GDY006": {
        fragment = StandingsFragment.create();
      }
      break;

      case "GDY005": {
        fragment = ScheduleFragment.create();
      }
      break;

      case "GDY007": {
        fragment = LineChartsFragment.create();
      }
      break;

      default:
        throw new RuntimeException("Unsupported feature");
    }

    getNavigationManager().openFragment(fragment);
  }

  @Override
  public void onClick(ClientMenu menu) {
    // A client item without the field shows no web controls.
    if(Boolean.TRUE.equals(menu.getShowWebControls())) {
      // This branch runs only when getShowWebControls is TRUE, so a null or false value ends up as
      // a plain false in the call below.
      getNavigationManager().startWebViewScreen(menu.getViewUrl(), menu.getName(), menu.getCode(), false, menu.getShowWebControls());
    } else {
      getNavigationManager().startWebViewScreen(menu.getViewUrl(), menu.getName(), menu.getCode(), false,
          false);
    }
  }

  @Override
  public void onClick(SectionMenu menu) {

    if(menu.getCode().equals("FNX017")) {
      // Check-in section: route depending on the cached check-in status
      final NextEvent nextEvent = appCacheManager.getAppStart().getNextEvent();
      final CheckInInfo checkInInfo = appCacheManager.getCheckInInfo();

      // Without an upcoming event there is nothing to check in to, so the user only sees a short
      // toast.
      if(nextEvent == null) {
        Toast.makeText(getContext(), R.string.fannex_error_no_games, Toast.LENGTH_SHORT).show();
        return;
      }

      // If no check-in is cached, the user goes to check-in for the next event; otherwise straight
      // to the game list with the cached check-in info.
      if(checkInInfo == null) {
        getNavigationManager().startCheckInScreen(nextEvent.getEventID(), menu.getUrl());
        return;
      }

      getNavigationManager().startGameListScreen(menu.getUrl(), null, checkInInfo);

    } else {
      // Every other section opens its URL in the web view, titled from the section's string
      // resource and with web controls off.
      getNavigationManager().startWebViewScreen(menu.getUrl(), getString(menu.getTitleRes()), menu.getCode(), false,
          false);
    }
  }

  @Override public void onAppStartLoading() {
    clockControllerView.setUIStateLoading();
    eventControllerView.setUIStateLoading();
  }

  @Override public void onAppStartError(Throwable throwable) {
    clockControllerView.setUIStateError();
    eventControllerView.setUIStateError();
    // Passing nulls clears the bottom-sheet menu while the app start has failed.
    bottomSheetAdapter.setItemList(null, null, null, null);
  }

  /**
   * The empty-carousel message comes from the app start, so an empty carousel that arrives before
   * it waits until onAppStartContent calls this again.
   */
  private void showCarouselEmpty() {
    if(shouldShowEmptyCarouselMessage && mAppStart != null) {
      carouselRecyclerView.setVisibility(View.GONE);
      carouselEmptyTextView.setVisibility(View.VISIBLE);
      // A non-null, non-empty image URL shows the image behind the message with dark text;
      // otherwise the image is hidden but keeps its space, and the text turns light.
      if(mAppStart.getContent().getGDY013().getEmptyCarouselImage() != null
          && !mAppStart.getContent().getGDY013().getEmptyCarouselImage().equals("")) {
        carouselEmptyImageView.setVisibility(View.VISIBLE);
        Picasso.with(getContext())
            .load(mAppStart.getContent().getGDY013().getEmptyCarouselImage())
            .fit()
            .centerCrop()
            .into(carouselEmptyImageView);

        carouselEmptyTextView.setTextColor(getActivity().getResources().getColor(R.color.fannex_alpha_black_99000000));
      } else {
        carouselEmptyImageView.setVisibility(View.INVISIBLE);
        carouselEmptyTextView.setTextColor(getActivity().getResources().getColor(R.color.fannex_alpha_white_e1FFFFFF));
      }
      carouselEmptyTextView.setText(mAppStart.getContent().getGDY013().getEmptyCarouselMessage());
      // Switching to content removes any loading or error state, so the empty message shows in its
      // place.
      carouselControllerView.setUIStateContent();
    } else {
      // When there is no empty carousel or no app start yet, only the empty views are hidden; the
      // caller decides whether the carousel list is visible.
      carouselEmptyImageView.setVisibility(View.GONE);
      carouselEmptyTextView.setVisibility(View.GONE);
    }
  }

  @Override
  public void onAppStartContent(@NonNull AppStart appStart) {
    // Stored before showCarouselEmpty so that an empty carousel that arrived earlier can now show
    // its message.
    mAppStart = appStart;
    showCarouselEmpty();
    clockControllerView.setUIStateContent();
    eventControllerView.setUIStateContent();

    Picasso.with(getContext())
        .load(appStart.getContent().getGDY013().getTeamLogo())
        .into(logoImageView);

    // Being at the venue counts only if a location has been received as well; for example,
    // isAtVenue true with no location gives false, and the clock is then hidden.
    final boolean atVenue = appStart.isAtVenue() && stateManager.isLocationReceived();
    List<String> featureList = appStart.getFeatureList();
    if(dashboardPresenter.isMultiTeamSupport()) {
      // The code is added to the list object returned by appStart, so the bottom sheet and the
      // FNX021 check below both see it.
      featureList.add("FNX000");
    }

    bottomSheetAdapter.setItemList(featureList,
        appStart.getMenu().getClientItems(),
        appStart.getSectionUrlMap(),
        appStart.getMenu().getOrder());

    NextEvent nextEvent = appStart.getNextEvent();
    GDY013 gdy013 = appStart.getContent().getGDY013();

    setupGameEventsCarousel(appStart);

    checkInView.setInfo(stateManager.isLocationReceived(), appStart.isAtVenue(), gdy013);

    // The clock is set up only when there is a next event. At the venue the countdown starts only
    // if the timer's progress is positive, and away from it the clock is hidden.
    if (nextEvent != null) {

      final Date startTime = nextEvent.getStartingTime();
      if (atVenue) {
        final Timer timer = new Timer(startTime);
        if (timer.getProgress() > 0) {
          // The presenter drives this timer, and each tick comes back through onTick to update the
          // clock.
          dashboardPresenter.initTimer(timer);
        }

        // The check-in panel is enabled using the cached check-in info, which may be null if the
        // user has not checked in.
        checkInView.setEnableCheckInPanel(appStart.isAtVenue(), appCacheManager.getCheckInInfo());
      } else {
        clockView.setVisibilityForClock(false);
      }

    }


    // Runs whether or not there is a next event, using the feature list that may include the added
    // FNX000.
    clockView.setInfo(atVenue, featureList.contains("FNX021"), gdy013);

    if(appStart.getFeatureList().contains("GDY020")) {
      // Local Live video
      if(!appStart.getContent().getGDY020().getLiveUrl().equals("")) {
        liveContentView.setVisibility(View.VISIBLE);
        liveContentMovieBtn.setVisibility(View.VISIBLE);
        // The listener reads the live URL again from the captured appStart each time it is
        // clicked, and opens the web view with web controls on.
        liveContentMovieBtn.setOnClickListener(view -> {
          getNavigationManager().startWebViewScreen(appStart.getContent().getGDY020().getLiveUrl(),
              "Live Video", GDY020.class.getSimpleName(), false,true);
        });
      }
      else {
        liveContentMovieBtn.setVisibility(View.INVISIBLE);
      }
    }

    if(appStart.getFeatureList().contains("GDY021")) {
      // Local Live audio
      if(!appStart.getContent().getGDY021().getLiveUrl().equals("")) {
        liveContentView.setVisibility(View.VISIBLE);
        liveContentAudioBtn.setVisibility(View.VISIBLE);
        // Same rule as video: the audio button appears only for a non-empty live URL, and its
        // click opens the URL with web controls on.
        liveContentAudioBtn.setOnClickListener(view -> {
          getNavigationManager().startWebViewScreen(appStart.getContent().getGDY021().getLiveUrl(),
              "Live Audio", GDY021.class.getSimpleName(), false,true);
        });
      }
      else {
        liveContentAudioBtn.setVisibility(View.INVISIBLE);
      }
    }

    // If neither button ended up visible, the container is removed from layout. For example, an
    // empty video URL and no audio feature leave both buttons INVISIBLE, so the container becomes
    // GONE.
    if(liveContentMovieBtn.getVisibility() != View.VISIBLE && liveContentAudioBtn.getVisibility() != View.VISIBLE) {
      liveContentView.setVisibility(View.GONE);
    }
  }

  @Override public void onCarouselError(Throwable throwable) {
    carouselControllerView.setUIStateError();
  }

  @Override public void onCarouselLoading() {
    carouselControllerView.setUIStateLoading();
  }

  @Override public void onCarouselContent(@NonNull CarouselWrapper wrapper) {
    // An empty list sets the flag and returns before the adapter is updated, so the adapter keeps
    // its old items, and showCarouselEmpty hides the list only once an app start is available.
    if(wrapper.getCarouselList().size() == 0) {
      shouldShowEmptyCarouselMessage = true;
      showCarouselEmpty();
      return;
    }
    // Clearing the flag first makes showCarouselEmpty hide the empty image and text before the
    // list is shown again.
    shouldShowEmptyCarouselMessage = false;
    showCarouselEmpty();
    carouselRecyclerView.setVisibility(View.VISIBLE);
    carouselControllerView.setUIStateContent();
    carouselAdapter.setCarouselList(wrapper.getCarouselList());
    // With three or more items the carousel scrolls to index 1; with three items, for example,
    // that is the middle card.
    if(wrapper.getCarouselList().size() >= 3) {
      carouselRecyclerView.smoothScrollToPosition(1);
    }
  }

  @Override
  public void onCheckInClick() {
    // Expects a cached app start with a next event; the check-in screen gets only the event id
    // here, without a section URL.
    getNavigationManager().startCheckInScreen(appCacheManager.getAppStart().getNextEvent().getEventID());
  }

  @Override
  public void onTick(Timer timer) {
    clockView.setTime(timer);
  }

  @Override
  public void onCheckIn(CheckInInfo info) {
    checkInView.setCheckInInfo(info);
  }

  @Override
  public void onCurrentGameFetched(GameEvent gameEvent) {
    // isFetching is cleared before rescheduling, otherwise setupFetchCurrentGameTimer would return
    // at once. Only an "active" status schedules another fetch, so any other status ends the
    // polling.
    adapter.updateCurrentGame(gameEvent);
    isFetching = false;
    String status = gameEvent.getStatus();
    if(status.equals("active")) {
      setupFetchCurrentGameTimer(gameEvent);
    }
  }


  @Override public void onSponsorshipReceived(@NonNull Optional<Sponsorship> sponsorshipOptional) {
    super.onSponsorshipReceived(sponsorshipOptional);
    Resources resources = getResources();
    // The menu peek height depends on whether a sponsorship came back: one dimension when present,
    // another when absent.
    if (sponsorshipOptional.isPresent()) {
      bottomSheetBehavior.setPeekHeight(resources.getDimensionPixelOffset(R.dimen.fannex_main_menu_peak_height));
    } else {
      bottomSheetBehavior.setPeekHeight(resources.getDimensionPixelOffset(R.dimen.fannex_adv_menu_height));
    }
  }

  public void setupGameEventsCarousel(AppStart appStart) {
    // get background
    Picasso.with(getActivity())
        .load(appStart.getContent().getGDY013().getNextEventBannerBackground())
        .fit()
        .centerCrop()
        .into(gameSummaryRecViewbg);
    // setup games adapter
    if(appStart.getEvents().size()  > 0) {
      gameSummaryRecViewbg.setVisibility(View.VISIBLE);
      gameEventsRecyclerView.setVisibility(View.VISIBLE);
      // The team name comes from the next event, matched against the uid of the current team in
      // preferences.
      adapter.setCurrentTeam(getCurrentTeamName(appStart, dashboardPresenter.getPreferenceManager().getCurrentTeam().getUid()));
      adapter.setData(appStart.getEvents());
      adapter.setBackgroundUrl(appStart.getContent().getGDY013().getNextEventBannerBackground());
      // The adapter maps logical index 0 to the position to scroll to, and the pager scrolls
      // there.
      gameEventsRecyclerView.smoothScrollToPosition(adapter.getItemPositionWithIndex(0));
      adapter.setOnItemClickListener(gameEvent -> {
        getNavigationManager()
            .startWebViewScreen(gameEvent.getUrl(),
                "Game",
                "GDY013",
                true,
                true);
      });
      // When the adapter reports an active game, polling for it starts; isFetching stops a second
      // report from queuing a duplicate fetch.
      adapter.setOnActiveGameListener(new GamesCarouselAdapter.OnActiveGame() {
        @Override public void onGameActive(GameEvent gameEvent) {
          setupFetchCurrentGameTimer(gameEvent);
        }
      });
    } else {
      gameEventsRecyclerView.setVisibility(View.GONE);
      gameSummaryRecViewbg.setVisibility(View.GONE);
    }
  }
  /**
   * Returns the home team's name when its id matches currentTeamId, and otherwise the away team's
   * name without checking the away id. For example, with home id "a", away id "b" and current id
   * "c", it returns the away name. It returns null when there is no next event.
   */
  private String getCurrentTeamName(AppStart appStart, String currentTeamId) {
    NextEvent nextEvent = appStart.getNextEvent();
    if(nextEvent != null) {
      if(nextEvent.getHome().getTeamId().equals(currentTeamId)) {
        return nextEvent.getHome().getTeamName();
      }
      return nextEvent.getAway().getTeamName();
    }
    return null;
  }

  /**
   * Does nothing while a fetch is pending. Otherwise it creates a Handler bound to the calling
   * thread's looper, and after the delay that handler asks the presenter for the game with this
   * id. The result reaches onCurrentGameFetched, which may call this method again to continue
   * polling.
   */
  public void setupFetchCurrentGameTimer(GameEvent gameEvent) {
    if(isFetching) {
      return;
    }
    fetchCurrentGameHandler = new Handler() {
      @Override
      public void dispatchMessage(Message msg) {
        // Only messages with what 0 are sent here, and onDestroy removes that same what value.
        if(msg.what == 0) {
          if(dashboardPresenter != null) {
            dashboardPresenter.fetchCurrentEvent(gameEvent.getId());
          }
        }
      }
    };
    // 10 * 1000 milliseconds gives a ten-second wait between fetches; isFetching is set right
    // after, so a repeat call returns at once until the result arrives.
    fetchCurrentGameHandler.sendEmptyMessageDelayed(0, 10 * 1000);
    isFetching = true;
  }
}
