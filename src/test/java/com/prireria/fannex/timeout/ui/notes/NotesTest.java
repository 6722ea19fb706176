/*
 * Opens the notes list and checks its headlines, the first row's image and the screen's stats
 * entry, then that a pull to refresh requests the list again, and that tapping the first row opens
 * that note with its text.
 */
package com.prireria.fannex.timeout.ui.notes;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.ui.ScreenTestBase;
import com.prireria.fannex.timeout.ui.activity.root.RootActivity;
import com.prireria.fannex.timeout.ui.fragment.notes.NoteFragment;
import com.prireria.fannex.timeout.ui.fragment.notes.NoteListFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class NotesTest extends ScreenTestBase {

    @Test
    public void noteListRefreshesAndOpensTheTappedNote() {
        RootActivity root = openRoot();
        NoteListFragment list = open(root, NoteListFragment.create());
        RecyclerView recycler = (RecyclerView) list.getView().findViewById(R.id.recyclerView);
        View first = awaitRow(recycler, 0);
        assertEquals("Milestone game", text(first, R.id.headline_textView));
        assertEquals("Injury report", text(awaitRow(recycler, 1), R.id.headline_textView));
        awaitImage((ImageView) first.findViewById(R.id.note_imageView));
        await(() -> ownStats().contains("GDY001/null"));

        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getView().findViewById(R.id.swipeRefreshLayout);
        // Counts the list requests before the pull, so the refresh shows up as a higher count.
        int loads = requestCount("GET /api/v3/north-lynx/gamenotes");
        pull(swipe);
        // Needs both the spinner stopped and a new request, so a pull that only toggled the
        // spinner fails.
        await(() -> !swipe.isRefreshing() && requestCount("GET /api/v3/north-lynx/gamenotes") > loads);

        awaitRow(recycler, 0).performClick();
        NoteFragment note = awaitScreen(root, NoteFragment.class);
        assertEquals("Our captain plays game 500 tonight.", text(note.getView(), R.id.description_textView));
        // The opened note's entry has "1" after the slash, where the list's entry has null.
        await(() -> ownStats().contains("GDY002/1"));
    }
}
