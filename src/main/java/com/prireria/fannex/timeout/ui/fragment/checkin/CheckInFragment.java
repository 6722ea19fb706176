/*
 * Runs a check-in screen for one event. It has a ticket graphic that slides left or right on touch
 * or fling, and two tappable fields that open a chain of single-choice dialogs: section or suite,
 * then row and seat when seats are loaded, then a confirmation. One DialogViewModel, created in
 * onViewCreated, carries the picks between dialogs. Each dialog reads its mode from it and writes
 * the chosen item back, and each Cancel reopens an earlier dialog, picked by which modes are
 * non-null. The presenter supplies sections and suites, loads seats and answers through
 * onLoadSeats, and performs the check-in, reporting through onCheckIn, showProgress and
 * hideProgress.
 */
package com.prireria.fannex.timeout.ui.fragment.checkin;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.api.response.CheckInResponse;
import com.prireria.fannex.timeout.api.response.SeatsResponse;
import com.prireria.fannex.timeout.entity.Section;
import com.prireria.fannex.timeout.inject.component.FragmentComponent;
import com.prireria.fannex.timeout.inject.module.presenter.checkIn.CheckInModule;
import com.prireria.fannex.timeout.manager.IAppCacheManager;
import com.prireria.fannex.timeout.ui.activity.root.RootActivity;
import com.prireria.fannex.timeout.ui.fragment.base.BaseComponentFragment;
import com.prireria.fannex.timeout.ui.fragment.checkin.CheckInFragment.DialogViewModel.ChooseRowMode;
import com.prireria.fannex.timeout.ui.fragment.checkin.CheckInFragment.DialogViewModel.ChooseSeatMode;
import com.prireria.fannex.timeout.ui.fragment.checkin.CheckInFragment.DialogViewModel.ChooseSectionMode;
import com.prireria.fannex.timeout.ui.mvp.presenter.checkIn.ICheckInPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.checkIn.ICheckInView;

import java.util.List;

import javax.inject.Inject;

public class CheckInFragment
        extends BaseComponentFragment
        implements ICheckInView {

    /**
     * Bundle keys used for both the creation arguments and the saved instance state, so onCreate
     * can read either bundle the same way.
     */
    private static final String TAG_EVENT_ID = "TAG_EVENT_ID";
    private static final String TAG_EVENT_URL = "TAG_EVENT_URL";

    /**
     * Milliseconds, shared by the arrow pulses and the swipe slides; the start-up bounce uses its
     * own 1000 ms.
     */
    private static final int DURATION_OF_ANIMATION = 500;

    @Inject
    protected ICheckInPresenter presenter;
    @Inject
    protected IAppCacheManager appCacheManager;

    private int eventId;
    /**
     * Null when built through the single-argument create, in which case a successful check-in only
     * goes back without opening the game list.
     */
    private String eventURL;

    private TextView section_textView;
    private TextView suits_textView;

    private View tickets_viewGroup;
    private View arrow_viewGroup;

    // The endless pulses of the swipe hint, cancelled when the view is destroyed.
    private ObjectAnimator scale;
    private ObjectAnimator alpha;

    @NonNull
    public static CheckInFragment create(Integer eventId) {
        Bundle args = new Bundle();

        // putInt takes a primitive, so a null eventId is unboxed here and throws
        // NullPointerException.
        args.putInt(TAG_EVENT_ID, eventId);

        CheckInFragment checkInFragment = new CheckInFragment();
        checkInFragment.setArguments(args);
        return checkInFragment;
    }

    @NonNull
    public static CheckInFragment create(Integer eventId, String eventURL) {
        Bundle args = new Bundle();

        args.putInt(TAG_EVENT_ID, eventId);
        args.putString(TAG_EVENT_URL, eventURL);

        CheckInFragment checkInFragment = new CheckInFragment();
        checkInFragment.setArguments(args);
        return checkInFragment;
    }

    @Override
    public void inject(FragmentComponent fragmentComponent) {
        // Injection fills presenter and appCacheManager first, so registerPresenter receives the
        // injected presenter rather than null.
        fragmentComponent
                .plus(new CheckInModule())
                .inject(this);
        registerPresenter(presenter, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On first creation there is no saved state, so the arguments bundle is read instead;
        // after recreation the values written by onSaveInstanceState are used, with getInt giving
        // 0 and getString null for a missing key.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }

        eventId = savedInstanceState.getInt(TAG_EVENT_ID);
        eventURL = savedInstanceState.getString(TAG_EVENT_URL);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(TAG_EVENT_ID, eventId);
        outState.putString(TAG_EVENT_URL, eventURL);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fannex_fragment_check_in, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        tickets_viewGroup = view.findViewById(R.id.tickets_viewGroup);
        arrow_viewGroup = view.findViewById(R.id.arrow_viewGroup);

        // Both exit buttons do the same thing, leaving through the activity's back handling.
        view.findViewById(R.id.exitLeftIcon_button).setOnClickListener(v -> getActivity().onBackPressed());
        view.findViewById(R.id.exitRightIcon_button).setOnClickListener(v -> getActivity().onBackPressed());

        ImageView tickets_imageView = view.findViewById(R.id.tickets_imageView);

        // The detector behind this listener drives the horizontal slide of both the tickets group
        // and the arrow group.
        tickets_imageView.setOnTouchListener(new OnSwipeTouchListener(
                getContext(),
                getActivity().getWindowManager()));

        // Make pulse of arrow
        scale = ObjectAnimator.ofFloat(
                view.findViewById(R.id.arrow_imageView),
                View.SCALE_X,
                1.1f, 1f, 1.1f);
        // The values 1.1, 1, 1.1 make each 500 ms cycle end where it began, so the infinite
        // repeats loop without a visible jump.
        scale.setDuration(DURATION_OF_ANIMATION);
        scale.setRepeatCount(ValueAnimator.INFINITE);
        scale.setInterpolator(new AccelerateDecelerateInterpolator());
        scale.start();

        // Make pulse of arrow text
        alpha = ObjectAnimator.ofFloat(
                view.findViewById(R.id.arrowText_imageView),
                View.ALPHA,
                1f, 0.7f, 1f);
        alpha.setDuration(DURATION_OF_ANIMATION);
        alpha.setRepeatCount(ValueAnimator.INFINITE);
        alpha.setInterpolator(new AccelerateDecelerateInterpolator());
        alpha.start();

        // Section

        section_textView = view.findViewById(R.id.section_textView);
        // Shared by the section and suite pickers. Each tap replaces chooseSectionMode, and each
        // section picked drops the row and seat modes of an earlier pick.
        DialogViewModel dialogViewModel = new DialogViewModel(eventId);
        // A new ChooseSectionMode has no checked item, so each tap opens the dialog with the first
        // section preselected, whatever was picked before.
        section_textView.setOnClickListener(v -> {
            dialogViewModel.setChooseSectionMode(new ChooseSectionMode(presenter.getSections()));
            showChooseSectionDialog(dialogViewModel);
        });

        // Suits

        suits_textView = view.findViewById(R.id.suits_textView);
        suits_textView.setOnClickListener(v -> {
            List<Section> suits = presenter.getSuits();
            // With no suites only a toast appears, and the view model keeps whatever mode an
            // earlier tap left in it.
            if (suits == null || suits.isEmpty()) {
                Toast.makeText(getContext(), R.string.fannex_message_no_suits, Toast.LENGTH_SHORT).show();
            } else {
                dialogViewModel.setChooseSectionMode(new ChooseSectionMode(suits));
                showChooseSectionDialog(dialogViewModel);
            }
        });

        // The tap handlers read whatever the presenter holds when tapped, while showProgress keeps
        // both fields disabled.
        presenter.loadSections();

        //animation of view on start
        int offset = getResources().getDimensionPixelOffset(R.dimen.fannex_offset_big4);
        // Tickets grow from zero to full size while the arrow drops into place from offset pixels
        // above; for example with offset 64 and Y 300 the arrow moves from 236 to 300.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(
                tickets_viewGroup,
                View.SCALE_X,
                0.0f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(
                tickets_viewGroup,
                View.SCALE_Y,
                0.0f, 1.0f);
        ObjectAnimator transitionY = ObjectAnimator.ofFloat(
                arrow_viewGroup,
                View.Y,
                arrow_viewGroup.getY() - offset, arrow_viewGroup.getY());
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY, transitionY);
        // The interpolator set on the AnimatorSet applies to all three children, so they settle
        // with the same bounce over 1000 ms.
        set.setInterpolator(new BounceInterpolator());
        set.setDuration(1000);
        set.start();
    }

    @Override
    public void onDestroyView() {
        // Both pulses repeat forever, so they are stopped here before the views they animate go
        // away.
        scale.cancel();
        alpha.cancel();
        super.onDestroyView();
    }

    @Override
    public void showProgress() {
        // Disabling both fields means no dialog chain can start while the presenter is busy;
        // hideProgress re-enables them and restores the tap prompt.
        section_textView.setText(R.string.fannex_please_wait);
        suits_textView.setText(R.string.fannex_please_wait);

        section_textView.setEnabled(false);
        suits_textView.setEnabled(false);
    }

    @Override
    public void hideProgress() {
        section_textView.setEnabled(true);
        suits_textView.setEnabled(true);

        section_textView.setText(R.string.fannex_tap_here);
        suits_textView.setText(R.string.fannex_tap_here);
    }

    @Override
    public void onCheckIn(final CheckInResponse checkInResponse) {
        // Navigation waits for the snackbar to be dismissed, so the response message is seen
        // before the screen closes.
        Snackbar snackbar = Snackbar.make(
                getView(),
                checkInResponse.getResponseMessage(),
                Snackbar.LENGTH_SHORT);
        snackbar.setDuration(Snackbar.LENGTH_SHORT);
        snackbar.setCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                super.onDismissed(snackbar, event);
                // The activity is null if the fragment was detached before dismissal, and then
                // nothing happens; a failed check-in also only shows the message and stays here.
                FragmentActivity activity = getActivity();
                if (checkInResponse.getCheckedIn() && activity != null) {
                    // After a successful check-in the window keeps the screen on, and back pops
                    // this screen before the game list is opened.
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    activity.onBackPressed();

                    // With an event URL, go directly to the game list
                    if (eventURL != null && eventURL.isEmpty() == false) {
                        ((RootActivity)activity).getNavigationManager().startGameListScreen(eventURL, null, appCacheManager.getCheckInInfo());
                    }
                }
            }
        });
        snackbar.show();
    }

    @Override
    public void onLoadSeats(SeatsResponse seatsResponse, DialogViewModel dialogViewModel) {
        // The response carries either rows, each with its own seats, or a flat seat list. Rows win
        // when both are present, and a response with neither throws.
        List<SeatsResponse.Row> rows = seatsResponse.getRows();
        List<Integer> seats = seatsResponse.getSeats();
        if (rows != null) {
            dialogViewModel.setChooseRowMode(new ChooseRowMode(rows));
            showChooseRowDialog(dialogViewModel);
        } else if (seats != null) {
            dialogViewModel.setChooseSeatMode(new ChooseSeatMode(seats));
            showChooseSeatDialog(dialogViewModel);
        } else {
            throw new RuntimeException("Can't support this mode");
        }
    }

    private void showChooseSectionDialog(@NonNull final DialogViewModel dialogViewModel) {
        // Each picker maps its items to display names, preselects the remembered item or else the
        // first, and on Next maps the checked name back to its item.
        final ChooseSectionMode mode = dialogViewModel.getChooseSectionMode();
        final List<Section> sections = mode.getItems();
        // The array is sized to the list, so toArray fills it in place rather than allocating a
        // new one.
        final String[] sectionName = new String[sections.size()];
        Stream
                .of(sections)
                .map(Section::getName)
                .collect(Collectors.toList())
                .toArray(sectionName);

        // Not cancelable, so this dialog can be left only by Cancel, which ends the chain, or by
        // Next.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.fannex_choose_section)
                .setCancelable(false)
                .setSingleChoiceItems(sectionName, mode.getCheckedItemPosition(), null)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.fannex_next, (dialog, which) -> {
                    ListView lw = ((AlertDialog) dialog).getListView();
                    String item = (String) lw.getAdapter().getItem(lw.getCheckedItemPosition());

                    // Names are matched with equals, so if two sections share a name the first one
                    // in the list is taken.
                    Section selectedSection = Stream.of(sections)
                            .filter(section -> section.getName().equals(item))
                            .findFirst().get();
                    mode.setCheckedItem(selectedSection);
                    // Row and seat picks from an earlier section are cleared so a later Cancel or
                    // the confirmation does not reuse them.
                    dialogViewModel.setChooseRowMode(null);
                    dialogViewModel.setChooseSeatMode(null);

                    // Seats are requested only for sections marked as having seats and only when
                    // the app-start feature list holds that flag; the answer arrives in
                    // onLoadSeats with this same view model. Otherwise the check-in uses the
                    // section alone.
                    if (selectedSection.isHasSeats() && appCacheManager.getAppStart().getFeatureList().contains("FNX006")) {
                        presenter.loadSeats(selectedSection.getId(), dialogViewModel);
                    } else {
                        showCheckInDialog(dialogViewModel);
                    }
                })
                .create()
                .show();
        // Sent each time the section dialog is built, including when Cancel steps back to it.
        presenter.sendAnalytics("FNX008", null);
    }

    private void showChooseRowDialog(@NonNull final DialogViewModel dialogViewModel) {
        final ChooseRowMode mode = dialogViewModel.getChooseRowMode();
        final List<SeatsResponse.Row> rows = mode.getItems();
        final String[] rowName = new String[rows.size()];
        Stream
                .of(rows)
                .map(SeatsResponse.Row::getName)
                .collect(Collectors.toList())
                .toArray(rowName);

        // Unlike the section dialog this one is cancelable, and back or an outside touch closes it
        // without reopening anything.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.fannex_choose_row)
                .setSingleChoiceItems(rowName, mode.getCheckedItemPosition(), null)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    // Cancel steps back to the section dialog, which preselects the section picked
                    // earlier.
                    ChooseSectionMode chooseSectionMode = dialogViewModel.getChooseSectionMode();
                    if (chooseSectionMode == null) {
                        throw new RuntimeException("Can't support this mode");
                    } else {
                        showChooseSectionDialog(dialogViewModel);
                    }
                })
                .setPositiveButton(R.string.fannex_next, (dialog, which) -> {
                    ListView lw = ((AlertDialog) dialog).getListView();
                    String item = (String) lw.getAdapter().getItem(lw.getCheckedItemPosition());

                    SeatsResponse.Row selectedRow = Stream.of(rows)
                            .filter(row -> row.getName().equals(item))
                            .findFirst().get();
                    mode.setCheckedItem(selectedRow);
                    // A new row replaces the seat mode with that row's seats, so the seat pick
                    // restarts at the first seat.
                    dialogViewModel.setChooseSeatMode(new ChooseSeatMode(selectedRow.getSeats()));
                    showChooseSeatDialog(dialogViewModel);
                })
                .create()
                .show();
    }

    private void showChooseSeatDialog(@NonNull final DialogViewModel dialogViewModel) {
        final ChooseSeatMode mode = dialogViewModel.getChooseSeatMode();
        final List<Integer> seats = mode.getItems();
        // Seats are shown as decimal text; on check-in the checked text is parsed with
        // Integer.valueOf and compared with equals to find the seat again.
        final String[] seatName = new String[seats.size()];
        Stream
                .of(seats)
                .map(String::valueOf)
                .collect(Collectors.toList())
                .toArray(seatName);

        new AlertDialog.Builder(getContext())
                .setTitle(R.string.fannex_choose_seat)
                .setSingleChoiceItems(seatName, mode.getCheckedItemPosition(), null)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    // Cancel returns to the row dialog when the seats came from a row, or to the
                    // section dialog when they came from the flat seat list.
                    ChooseRowMode rowMode = dialogViewModel.getChooseRowMode();
                    if (rowMode != null) {
                        showChooseRowDialog(dialogViewModel);
                    } else {
                        ChooseSectionMode sectionMode = dialogViewModel.getChooseSectionMode();
                        if (sectionMode == null) {
                            throw new RuntimeException("Can't support this mode");
                        } else {
                            showChooseSectionDialog(dialogViewModel);
                        }
                    }
                })
                .setPositiveButton(R.string.fannex_check_in, (dialog, which) -> {
                    ListView lw = ((AlertDialog) dialog).getListView();
                    String item = (String) lw.getAdapter().getItem(lw.getCheckedItemPosition());

                    Integer selectedSeat = Stream.of(seats)
                            .filter(seat -> Integer.valueOf(item).equals(seat))
                            .findFirst().get();
                    mode.setCheckedItem(selectedSeat);
                    showCheckInDialog(dialogViewModel);
                })
                .create()
                .show();
        // Sent each time the seat dialog is built, including when Cancel steps back to it.
        presenter.sendAnalytics("FNX006", null);
    }

    private void showCheckInDialog(@NonNull final DialogViewModel dialogViewModel) {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.fannex_check_in)
                .setMessage(R.string.fannex_check_in_question)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    // Cancel returns to the deepest step that has a mode: seat, then row, then
                    // section. A section-only check-in therefore returns to the section list,
                    // since picking a section clears the other two.
                    if (dialogViewModel.getChooseSeatMode() != null) {
                        showChooseSeatDialog(dialogViewModel);
                    } else if (dialogViewModel.getChooseRowMode() != null) {
                        showChooseRowDialog(dialogViewModel);
                    } else {
                        // Support rows null case
                        if (dialogViewModel.getChooseSectionMode() == null) {
                            throw new RuntimeException("Can't support this mode");
                        } else {
                            showChooseSectionDialog(dialogViewModel);
                        }
                    }
                })
                .setPositiveButton(R.string.fannex_check_in, (dialog, which) -> {
                    // Each part is null unless its mode exists and has a checked item; for example
                    // a section with a flat seat list sends its id, a null row and the seat
                    // number. The row is sent by its name.
                    String sectionId = dialogViewModel.getChooseSectionMode() != null && dialogViewModel.getChooseSectionMode().getCheckedItem() != null
                            ? dialogViewModel.getChooseSectionMode().getCheckedItem().getId()
                            : null;
                    String rowId = dialogViewModel.getChooseRowMode() != null && dialogViewModel.getChooseRowMode().getCheckedItem() != null
                            ? dialogViewModel.getChooseRowMode().getCheckedItem().getName()
                            : null;
                    Integer seat = dialogViewModel.getChooseSeatMode() != null && dialogViewModel.getChooseSeatMode().getCheckedItem() != null
                            ? dialogViewModel.getChooseSeatMode().getCheckedSeat()
                            : null;
                    presenter.checkIn(
                            dialogViewModel.getEventId(),
                            sectionId,
                            rowId,
                            seat);
                })
                .create()
                .show();
    }

    public class OnSwipeTouchListener implements View.OnTouchListener {

        /**
         * Read once when the listener is built in onViewCreated, while the fragment is attached
         * and its resources are available.
         */
        private final int ticketsWidth = getResources().getDimensionPixelOffset(R.dimen.fannex_tickets_width);

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context context, WindowManager wm) {
            gestureDetector = new GestureDetector(context, new GestureListener(wm));
        }

        private void onSwipeLeft() {
            // For example, with ticketsWidth 400 and offset 20 this is -100 - 20 = -120 px.
            // Translation is absolute, so repeated left swipes keep the views at -120 rather than
            // moving further.
            int distance = (-ticketsWidth / 4) - getResources().getDimensionPixelOffset(R.dimen.fannex_tickets_offset);

            ObjectAnimator ticketsAnimator = ObjectAnimator.ofFloat(
                    tickets_viewGroup,
                    View.TRANSLATION_X,
                    distance);
            ticketsAnimator.setDuration(DURATION_OF_ANIMATION);
            ticketsAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            ticketsAnimator.start();

            ObjectAnimator arrowAnimator = ObjectAnimator.ofFloat(
                    arrow_viewGroup,
                    View.TRANSLATION_X,
                    distance);
            arrowAnimator.setDuration(DURATION_OF_ANIMATION);
            arrowAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            arrowAnimator.start();
        }

        private void onSwipeRight() {
            // Mirror of onSwipeLeft; with the same numbers the views go to +120 px.
            int distance = ticketsWidth / 4 + getResources().getDimensionPixelOffset(R.dimen.fannex_tickets_offset);

            ObjectAnimator ticketsAnimator = ObjectAnimator.ofFloat(
                    tickets_viewGroup,
                    View.TRANSLATION_X,
                    distance);
            ticketsAnimator.setDuration(DURATION_OF_ANIMATION);
            ticketsAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            ticketsAnimator.start();

            ObjectAnimator arrowAnimator = ObjectAnimator.ofFloat(
                    arrow_viewGroup,
                    View.TRANSLATION_X,
                    distance);
            arrowAnimator.setDuration(DURATION_OF_ANIMATION);
            arrowAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            arrowAnimator.start();
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Because onDown returns true, the detector keeps receiving the gesture and can report
            // a fling later.
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * In pixels and in pixels per second, as GestureDetector reports them.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            private int width;
            private int height;

            /**
             * The screen width is used only to split touch-downs into left and right halves;
             * height is stored but not read.
             */
            public GestureListener(WindowManager wm) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(displayMetrics);
                height = displayMetrics.heightPixels;
                width = displayMetrics.widthPixels;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                // Every touch-down slides at once: the right half slides left and the left half
                // slides right. For example with width 1080, rawX 700 is above 540, so the views
                // slide left.
                if (e.getRawX() > width / 2) {
                    onSwipeLeft();
                } else {
                    onSwipeRight();
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // For example dx -250, dy 40 and vx -900 is mostly horizontal and past both
                // thresholds, so it slides left. Any other fling returns false and leaves the
                // slide started by onDown.
                float distanceX = e2.getX() - e1.getX();
                float distanceY = e2.getY() - e1.getY();
                if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (distanceX > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                    return true;
                }

                return false;
            }
        }
    }

    /**
     * Holds one event id and the current pick for each step; a null mode means that step was not
     * reached or was cleared.
     */
    public static class DialogViewModel {
        private int eventId;
        private ChooseSectionMode chooseSectionMode;
        private ChooseRowMode chooseRowMode;
        private ChooseSeatMode chooseSeatMode;

        public DialogViewModel(int eventId) {
            this.eventId = eventId;
        }

        public ChooseSeatMode getChooseSeatMode() {
            return chooseSeatMode;
        }

        public void setChooseSeatMode(ChooseSeatMode chooseSeatMode) {
            this.chooseSeatMode = chooseSeatMode;
        }

        public ChooseRowMode getChooseRowMode() {
            return chooseRowMode;
        }

        public void setChooseRowMode(ChooseRowMode chooseRowMode) {
            this.chooseRowMode = chooseRowMode;
        }

        public ChooseSectionMode getChooseSectionMode() {
            return chooseSectionMode;
        }

        public void setChooseSectionMode(ChooseSectionMode chooseSectionMode) {
            this.chooseSectionMode = chooseSectionMode;
        }

        public int getEventId() {
            return eventId;
        }

        /**
         * Pairs a list of choices with the chosen one, so a reopened dialog can preselect the
         * previous pick.
         */
        public static class DialogMode<Type> {
            private List<Type> items;
            private Type checkedItem;

            DialogMode(List<Type> items) {
                this.items = items;
            }

            List<Type> getItems() {
                return items;
            }

            Type getCheckedItem() {
                return checkedItem;
            }

            void setCheckedItem(Type item) {
                this.checkedItem = item;
            }

            int getCheckedItemPosition() {
                // indexOf uses equals, so a null or missing checked item gives -1 and then 0,
                // preselecting the first entry; an empty list also gives 0.
                int index = items.indexOf(checkedItem);
                return (index == -1) ? 0 : index;
            }
        }

        public static class ChooseSectionMode extends DialogMode<Section> {
            public ChooseSectionMode(List<Section> items) {
                super(items);
            }
        }

        public static class ChooseRowMode extends DialogMode<SeatsResponse.Row> {
            public ChooseRowMode(List<SeatsResponse.Row> items) {
                super(items);
            }
        }

        public static class ChooseSeatMode extends DialogMode<Integer> {
            public ChooseSeatMode(List<Integer> items) {
                super(items);
            }

            int getCheckedSeat() {
                // Unboxes the checked seat, so it throws if none is checked; showCheckInDialog
                // checks getCheckedItem first.
                return getCheckedItem();
            }
        }
    }
}
