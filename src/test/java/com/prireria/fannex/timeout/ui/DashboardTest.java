package com.prireria.fannex.timeout.ui;

import android.view.View;
import android.widget.TextView;

import com.prireria.fannex.timeout.AppTest;
import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.ui.activity.root.RootActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class DashboardTest extends AppTest {

    @Test
    public void dashboardShowsTheAppStart() {
        RootActivity root = openRoot();
        TextView venue = (TextView) root.findViewById(R.id.venueName_textView);
        await(() -> venue.getText().length() > 0);
        assertEquals("Northside Lynx Arena", venue.getText().toString());
        android.support.v7.widget.RecyclerView carousel = (android.support.v7.widget.RecyclerView) root.findViewById(R.id.carousel_recyclerView);
        await(() -> carousel.getAdapter() != null && carousel.getAdapter().getItemCount() > 0);
    }
}
