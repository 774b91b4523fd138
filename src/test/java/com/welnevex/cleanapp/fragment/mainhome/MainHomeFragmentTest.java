/*
 * Tests the main tab. The gauge must state used and total external storage in GB. The wave must
 * first climb to 100 and then settle at the used share. Each button, once storage permission is
 * granted, must open its screen. A refused permission must toast, open no fragment screen, and
 * start the app-details settings intent.
 */
package com.welnevex.cleanapp.fragment.mainhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;

import com.strong.speed.clean.R;
import com.welnevex.cleanapp.AppTest;
import com.welnevex.cleanapp.utils.manage.UnitConversion;
import com.welnevex.cleanapp.view.WaveProgressView;

import org.junit.Test;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class MainHomeFragmentTest extends AppTest {

    @Test
    public void gaugeShowsStorageAndWaveSettlesAtUsedShare() throws Exception {
        startMain();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        File storage = Environment.getExternalStorageDirectory();
        long total = storage.getTotalSpace();
        // Used space is computed as total minus free, which the label must show via
        // UnitConversion.getGB.
        long used = total - storage.getFreeSpace();
        assertEquals("已用：" + UnitConversion.getGB(used) + "GB   总共：" + UnitConversion.getGB(total) + "GB",
                text(R.id.main_clean_size));

        // Rounds the used share to one decimal place, then truncates to a whole percent. For
        // example, 0.4567 becomes 456.7, rounds to 457, divides to 45.7 and casts to 45.
        int share = (int) (Math.round((float) used / total * 1000) / 10f);
        WaveProgressView wave = (WaveProgressView) view(R.id.waveProgressView);
        // The wave first climbs to 100; the timing in the next comment starts from that point.
        waitFor(() -> wave.getProgress() == 100);
        // from 100 the wave waits share * 10 ms, then falls (100 - share) * 10 ms: 1 s, and 1 s to spare
        Thread.sleep(2000);
        assertEquals(share, wave.getProgress());
    }

    @Test
    public void grantedButtonsOpenTheScreensTheyName() {
        grantStorage();
        startMain();
        // Two buttons, the first and third, both open the launcher cleaner.
        int[] buttons = {R.id.btn_start_addclean, R.id.btn_app_clean, R.id.btn_mainclean_phone,
                R.id.btn_mainclean_wechat, R.id.btn_mainclean_qq, R.id.btn_mainclean_file, R.id.btn_mainclean_manager};
        Class<?>[] screens = {CleanAirpotFragment.class, CleanAppFragment.class, CleanAirpotFragment.class,
                CleanWechatFragment.class, CleanQQFragment.class, CleanFileFragment.class, CleanManagerFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            assertOpened(screens[i].asSubclass(android.support.v4.app.Fragment.class));
        }
    }

    @Test
    public void refusedPermissionToastsAndOpensNoScreen() {
        startMain();
        click(R.id.btn_app_clean);
        refusePermissions();
        assertEquals("已拒绝该权限", toast());
        List<String> started = new ArrayList<>();
        // Drains every queued intent; none may carry a fragment extra, which is how fragment
        // screens are opened.
        for (Intent intent = nextStarted(); intent != null; intent = nextStarted()) {
            started.add(intent.getAction());
            assertNull(intent.getStringExtra("fragment"));
        }
        // The refusal must still offer the app's details page in system settings.
        assertTrue(started.contains(Settings.ACTION_APPLICATION_DETAILS_SETTINGS));
    }
}
