/*
 * Lists notes with an image, headline, and creation time and date, and passes each click to the
 * caller together with that row's ImageView. Each bound image gets a transition name built from
 * its position, so a shared-element transition can pair the tapped image with a view that uses the
 * same name. setNoteList replaces the list and redraws every row.
 */
package com.prireria.fannex.timeout.ui.adapter.notes;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.entity.Note;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.ViewHolder> {

    private final Context context;
    private final OnClickListener onClickListener;
    @Nullable
    private List<Note> noteList;

    public NotesAdapter(Context context, OnClickListener onClickListener) {
        this.context = context;
        this.onClickListener = onClickListener;
    }

    public void setNoteList(List<Note> noteList) {
        this.noteList = noteList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.fannex_item_note, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // noteList is set at this point, because getItemCount returns zero while it is unset and
        // so no row is bound.
        Note note = noteList.get(i);

        // The lambda captures this note and this holder, so a click reports the note from this
        // bind along with the holder's image for the transition.
        viewHolder.bindItem(note, view -> onClickListener.onClick(note, viewHolder.note_imageView), i);
    }

    @Override
    public int getItemCount() {
        return (this.noteList == null) ? 0 : noteList.size();
    }

    @FunctionalInterface
    public interface OnClickListener {
        void onClick(Note note, ImageView imageView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView note_imageView;
        private final TextView headline_textView;
        private final TextView time_textView;
        private final TextView date_textView;

        public ViewHolder(View itemView) {
            super(itemView);

            note_imageView = (ImageView) itemView.findViewById(R.id.note_imageView);
            headline_textView = (TextView) itemView.findViewById(R.id.headline_textView);
            time_textView = (TextView) itemView.findViewById(R.id.time_textView);
            date_textView = (TextView) itemView.findViewById(R.id.date_textView);
        }

        public void bindItem(Note note, View.OnClickListener onClickListener, int position) {
            // The listener is set again on every bind, replacing the one from the row's previous
            // note when the view is recycled.
            itemView.setOnClickListener(onClickListener);

            headline_textView.setText(note.getHeadline());
            // hh gives a 12-hour clock and aa adds the AM/PM marker. Locale.ENGLISH keeps the
            // marker and the digits the same whatever the device language is.
            time_textView.setText(new SimpleDateFormat("hh:mm aa", Locale.ENGLISH).format(note.getCreated()));
            date_textView.setText(new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(note.getCreated()));

            Picasso.with(context)
                    .load(note.getImageLink())
                    .noFade()
                    .fit()
                    .centerInside()
                    .into(note_imageView);
            // The name is the position followed by the image view class's simple name, so position
            // 3 gives "3" followed by that name; each position gets its own name.
            ViewCompat.setTransitionName(note_imageView, position + note_imageView.getClass().getSimpleName());
        }

    }
}
