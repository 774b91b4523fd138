/*
 * Opens the launcher-style cleaning screen with an empty bundle and lets simulated time run. It
 * then checks that the shared member record counts one clean, that the result screen is opened
 * with key "0", and that the hosting activity is finishing.
 */
package com.welnevex.cleanapp.fragment.mainhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.welnevex.cleanapp.AppTest;
import com.welnevex.cleanapp.AppUtils;

import org.junit.Test;

import java.time.Duration;

public class CleanAirpotFragmentTest extends AppTest {

    @Test
    public void launcherEndCountsACleanAndOpensTheResult() {
        open(CleanAirpotFragment.class, new Bundle());
        // Advances the main looper's clock by 2600 ms, so every delayed task the screen posted
        // within that span runs before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500 + 2100));

        assertEquals(1, AppUtils.getMember().cleanNumber);
        assertEquals("0", assertOpened(CleanResultFragment.class).getString("INTENT_KEY1"));
        assertTrue(activity().isFinishing());
    }
}
