package com.prireria.fannex.timeout.ui;

import android.content.Intent;

import com.prireria.fannex.timeout.AppTest;
import com.prireria.fannex.timeout.ui.activity.splash.SplashActivity;
import com.prireria.fannex.timeout.ui.activity.team.TeamChooseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import sdk.fannex.app.ui.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    @Test
    public void launcherOpensSplashWhichListsTheServersTeams() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent splashIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splashIntent.getComponent().getClassName());
        assertTrue(main.isFinishing());

        Robolectric.buildActivity(SplashActivity.class, splashIntent).setup();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(TeamChooseActivity.class.getName(), next[0].getComponent().getClassName());

        TeamChooseActivity teams = Robolectric.buildActivity(TeamChooseActivity.class, next[0]).setup().get();
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) teams.findViewById(com.prireria.fannex.timeout.R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
