/*
 * Shows the list of notes with pull-to-refresh and opens a note's detail screen when a row is
 * tapped. The adapter is made in onCreate, so it belongs to the fragment rather than to one view.
 * onViewCreated attaches it, wires the swipe gesture and starts the first load. The presenter
 * answers through onNotesReceived. showProgress and hideProgress drive the progress bar, while
 * showRefreshProgress and hideRefreshProgress drive the swipe spinner.
 */
package com.prireria.fannex.timeout.ui.fragment.notes;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.entity.Note;
import com.prireria.fannex.timeout.inject.component.FragmentComponent;
import com.prireria.fannex.timeout.inject.module.presenter.notes.NotesModule;
import com.prireria.fannex.timeout.ui.adapter.notes.NotesAdapter;
import com.prireria.fannex.timeout.ui.fragment.base.advertisement.AdvertisementNavigableFragment;
import com.prireria.fannex.timeout.ui.mvp.presenter.notes.list.INotesPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.notes.INotesView;

import java.util.List;

import javax.inject.Inject;

public class NoteListFragment extends AdvertisementNavigableFragment implements INotesView, NotesAdapter.OnClickListener {

    /**
     * Assigned by NoteListFragment_MembersInjector inside injectFragment, just before
     * registerPresenter.
     */
    @Inject protected INotesPresenter notesPresenter;

    /**
     * Created with this fragment as its click listener, so taps on a row come back to onClick.
     */
    private NotesAdapter notesAdapter;

    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progressBar;

    public static NoteListFragment create() {
        return new NoteListFragment();
    }

    @Override public void injectFragment(FragmentComponent fragmentComponent) {
        fragmentComponent.plus(new NotesModule()).inject(this);
        registerPresenter(notesPresenter, this);
    }

    @Override public ImageView provideAdvView() {
        return (ImageView) getView().findViewById(R.id.adv_view);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        notesAdapter = new NotesAdapter(getContext(), this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fannex_fragment_note_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

        setToolbar(toolbar, true);
        recyclerView.setAdapter(notesAdapter);
        // A swipe calls loadNotes(true), while the first load below passes false; the presenter
        // decides what each flag changes.
        swipeRefreshLayout.setOnRefreshListener(() -> notesPresenter.loadNotes(true));

        notesPresenter.loadNotes(false);
        // Analytics is sent with a null id, since this screen covers the whole list rather than
        // one note.
        notesPresenter.sendAnalytics(null);
    }

    /**
     * The tapped row's image view is passed to startNoteScreen along with the note and this
     * fragment.
     */
    @Override public void onClick(Note note, ImageView imageView) {
        getNavigationManager().startNoteScreen(note, this, imageView);
    }

    /**
     * Replaces the adapter's contents with the received list; the adapter exists from onCreate, so
     * this does not depend on the view.
     */
    @Override public void onNotesReceived(List<Note> notes) {
        notesAdapter.setNoteList(notes);
    }

    @Override public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * setRefreshing lets the presenter show the spinner itself, not only when the user swipes.
     */
    @Override public void showRefreshProgress() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override public void hideRefreshProgress() {
        swipeRefreshLayout.setRefreshing(false);
    }

}
