/*
 * Tests the app manager against packages registered with Robolectric's package manager, each
 * backed by an apk of chosen size in a temporary folder. The screen must list only non-system apps
 * with their apk size, and count ticked rows on the uninstall button. Confirming must start one
 * delete intent per ticked package and remove its row. Closing the screen must post exactly one
 * MainCleanCache event on the default EventBus.
 */
package com.welnevex.cleanapp.fragment.mainhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.strong.speed.clean.R;
import com.welnevex.cleanapp.AppTest;
import com.welnevex.cleanapp.bean.Event;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class CleanManagerFragmentTest extends AppTest {
    /**
     * Holds the apk files; JUnit deletes the folder after the test.
     */
    @Rule
    public TemporaryFolder apks = new TemporaryFolder();

    public static class CacheEvents {
        /**
         * Collects every cache event delivered while registered, so the test can count them.
         */
        final List<Event.MainCleanCache> received = new ArrayList<>();

        @Subscribe
        public void onEvent(Event.MainCleanCache event) {
            received.add(event);
        }
    }

    /**
     * The apk's length on disk is what the screen shows as the app size, so apkSize sets the
     * expected label.
     */
    private void install(String packageName, String label, int flags, long apkSize) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        info.applicationInfo.sourceDir = file(apks.getRoot(), packageName + ".apk", apkSize).getPath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void listsUserAppsAndUninstallsTheTickedOnes() throws Exception {
        install("com.example.notes", "Notes", 0, 4096);
        install("com.example.game", "Game", 0, 3 * 1024 * 1024);
        // Carries FLAG_SYSTEM, so the screen must leave this package out of the list.
        install("com.example.system", "System", ApplicationInfo.FLAG_SYSTEM, 1024);
        open(CleanManagerFragment.class, new Bundle());
        waitFor(() -> listRow("Notes") != null);

        // 4096 bytes shows as 4.0KB and 3 × 1024 × 1024 bytes as 3.0MB.
        assertEquals("应用大小：4.0KB", ((TextView) listRow("Notes").findViewById(R.id.tvAppSize)).getText().toString());
        assertEquals("应用大小：3.0MB", ((TextView) listRow("Game").findViewById(R.id.tvAppSize)).getText().toString());
        assertEquals(null, listRow("System"));

        listRow("Notes").findViewById(R.id.cbSelect).performClick();
        listRow("Game").findViewById(R.id.cbSelect).performClick();
        assertEquals("卸载(2款)", text(R.id.btn_un_install));
        // Unticking Game leaves one tick, so the button stays visible with count 1.
        listRow("Game").findViewById(R.id.cbSelect).performClick();
        assertEquals(View.VISIBLE, view(R.id.btn_un_install).getVisibility());
        assertEquals("卸载(1款)", text(R.id.btn_un_install));

        grantStorage();
        click(R.id.btn_un_install);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The ticked app is removed through an ACTION_DELETE intent whose data is its package URI.
        Intent uninstall = nextStarted();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.notes", uninstall.getDataString());
        // No second intent, so Game, which was unticked, is not uninstalled.
        assertEquals(null, nextStarted());
        assertEquals(null, listRow("Notes"));
        assertTrue(listRow("Game") != null);

        CacheEvents events = new CacheEvents();
        // Registered just around closing so only the event sent on close is counted.
        EventBus.getDefault().register(events);
        closeScreen();
        EventBus.getDefault().unregister(events);
        assertEquals(1, events.received.size());
    }
}
