/*
 * A Robolectric test of MainActivity's tab switching. It checks that home is shown first, that
 * choosing the me tab shows a MeFragment while hiding home, and that going back shows home again
 * and detaches the MeFragment.
 */
package com.welnevex.cleanapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.RadioButton;

import com.strong.speed.clean.R;
import com.welnevex.cleanapp.fragment.mainhome.MainHomeFragment;
import com.welnevex.cleanapp.fragment.me.MeFragment;

import org.junit.Test;

public class MainActivityTest extends AppTest {

    @Test
    public void startsOnHomeAndSwitchesTabs() {
        MainActivity activity = (MainActivity) startMain();
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(home instanceof MainHomeFragment);
        assertTrue(home.isVisible());

        ((RadioButton) activity.findViewById(R.id.tab_me)).performClick();
        // Runs the fragment transaction that the tab listener committed, so the visibility checks
        // that follow see its result.
        idle();
        Fragment me = activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(me instanceof MeFragment);
        assertTrue(me.isVisible());
        assertFalse(home.isVisible());

        ((RadioButton) activity.findViewById(R.id.tab_home)).performClick();
        idle();
        assertTrue(home.isVisible());
        // The fragment is not just hidden: onCheckedChanged removes it when the me tab is left.
        assertFalse(me.isAdded());
    }
}
