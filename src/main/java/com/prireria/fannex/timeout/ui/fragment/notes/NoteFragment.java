/*
 * Shows the details of one note: its image, text, creation date and creation time. It also keeps
 * the note and a transition name across recreation. create packs both into the argument bundle.
 * onCreate restores them from saved state, or from the arguments on first launch, and reports the
 * note id to the presenter, and onViewCreated then fills the views. Because onCreate calls the
 * presenter, injection must have set it before then.
 */
package com.prireria.fannex.timeout.ui.fragment.notes;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.entity.Note;
import com.prireria.fannex.timeout.inject.component.FragmentComponent;
import com.prireria.fannex.timeout.inject.module.presenter.notes.NoteModule;
import com.prireria.fannex.timeout.ui.fragment.base.advertisement.AdvertisementNavigableFragment;
import com.prireria.fannex.timeout.ui.mvp.presenter.notes.view.INotePresenter;
import com.prireria.fannex.timeout.ui.mvp.view.notes.INoteView;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.inject.Inject;

public class NoteFragment extends AdvertisementNavigableFragment implements INoteView {

    /**
     * These bundle keys are used both for the arguments and for saved state, so one read path in
     * onCreate serves both sources.
     */
    private final static String NOTE_EXTRA = "note_extra";
    private final static String TRANSITION_NAME_EXTRA = "transition_name_extra";

    @Inject protected INotePresenter presenter;

    private Note note;
    private String transitionName;

    /**
     * The note goes into the bundle as a Parcelable, and the transition name is later applied to
     * the image view in onViewCreated.
     */
    public static NoteFragment create(Note note, String transitionName) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(NOTE_EXTRA, note);
        bundle.putString(TRANSITION_NAME_EXTRA, transitionName);

        NoteFragment fragment = new NoteFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override public void injectFragment(FragmentComponent fragmentComponent) {
        fragmentComponent.plus(new NoteModule()).inject(this);
        registerPresenter(presenter, this);
    }

    @Override public ImageView provideAdvView() {
        return (ImageView) getView().findViewById(R.id.adv_view);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On first creation there is no saved state, so the arguments from create are read
        // instead; this relies on the fragment having been built through create, since only it
        // sets those arguments.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }

        note = savedInstanceState.getParcelable(NOTE_EXTRA);
        transitionName = savedInstanceState.getString(TRANSITION_NAME_EXTRA);

        // The numeric note id is turned into a string for analytics, so a note with id 42 sends
        // "42".
        presenter.sendAnalytics(String.valueOf(note.getId()));
    }

    /**
     * Writing both keys back lets onCreate take the saved-state branch after recreation instead of
     * rereading the arguments.
     */
    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(NOTE_EXTRA, note);
        outState.putString(TRANSITION_NAME_EXTRA, transitionName);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fannex_fragment_note, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ImageView noteImageView = (ImageView) view.findViewById(R.id.note_imageView);
        TextView descriptionTextView = (TextView) view.findViewById(R.id.description_textView);
        TextView dateTextView = (TextView) view.findViewById(R.id.date_textView);
        TextView timeTextView = (TextView) view.findViewById(R.id.time_textView);
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);

        // The name from create is set on the image view before the image loads.
        ViewCompat.setTransitionName(noteImageView, transitionName);
        toolbar.setTitle("Details");
        setToolbar(toolbar, true);

        // hh is the 12-hour clock and Locale.ENGLISH fixes the AM/PM marker whatever the device
        // language, so a note created at 15:05 shows "03:05 PM"; its date shows as zero-padded
        // month/day/year.
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);

        timeTextView.setText(timeFormat.format(note.getCreated()));
        dateTextView.setText(dateFormat.format(note.getCreated()));
        descriptionTextView.setText(note.getNoteText());

        // noFade shows the image as soon as it is ready, without Picasso's fade-in animation.
        Picasso.with(getContext())
                .load(note.getImageLink())
                .noFade()
                .into(noteImageView);
    }

}
