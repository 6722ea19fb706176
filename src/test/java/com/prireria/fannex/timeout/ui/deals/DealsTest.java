/*
 * Opens the deal list on the root and checks its first two rows, the first row's image and the
 * recorded stats. It then refreshes the list by pulling down and opens the second deal's detail
 * screen.
 */
package com.prireria.fannex.timeout.ui.deals;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.ui.ScreenTestBase;
import com.prireria.fannex.timeout.ui.activity.root.RootActivity;
import com.prireria.fannex.timeout.ui.fragment.deals.DealFragment;
import com.prireria.fannex.timeout.ui.fragment.deals.DealListFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class DealsTest extends ScreenTestBase {

    @Test
    public void dealListRefreshesAndOpensTheTappedDeal() {
        RootActivity root = openRoot();
        DealListFragment list = open(root, DealListFragment.create());
        RecyclerView recycler = (RecyclerView) list.getView().findViewById(R.id.recyclerView);
        View first = awaitRow(recycler, 0);
        assertEquals("Two-for-one nachos", text(first, R.id.headline_textView));
        assertEquals("Jersey discount", text(awaitRow(recycler, 1), R.id.headline_textView));
        awaitImage((ImageView) first.findViewById(R.id.deal_imageView));
        // Stats are recorded asynchronously, so their entries are awaited rather than asserted at
        // once.
        await(() -> ownStats().contains("GDY003/null"));

        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getView().findViewById(R.id.swipeRefreshLayout);
        // Taken before pulling, so the wait needs both the spinner to stop and a new deals
        // request.
        int loads = requestCount("GET /api/v3/north-lynx/deals");
        pull(swipe);
        await(() -> !swipe.isRefreshing() && requestCount("GET /api/v3/north-lynx/deals") > loads);

        awaitRow(recycler, 1).performClick();
        DealFragment deal = awaitScreen(root, DealFragment.class);
        assertEquals("Jersey discount", text(deal.getView(), R.id.headline_textView));
        assertEquals("20% off jerseys at the team shop.", text(deal.getView(), R.id.description_textView));
        // Opening the detail screen must add its own stats entry.
        await(() -> ownStats().contains("GDY004/2"));
    }
}
