/*
 * Drives the app-junk cleaner end to end over real files under the emulated storage's Android
 * directory. The scan sorts files into cache, log and temp sizes, and the screen shows five items
 * plus a total. A second click on the start button then deletes only those files and opens the
 * result screen. A ScanGate subscriber freezes the scan at its first found file to test the toast
 * shown while scanning. Static scan caches in Cleaner are cleared before each test and the
 * directory is deleted after, so no test sees another's files or results.
 */
package com.welnevex.cleanapp.fragment.mainhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.strong.speed.clean.R;
import com.welnevex.cleanapp.AppTest;
import com.welnevex.cleanapp.AppUtils;
import com.welnevex.cleanapp.bean.Event;
import com.welnevex.cleanapp.utils.FileDeleter;
import com.welnevex.cleanapp.utils.manage.Cleaner;
import com.welnevex.cleanapp.utils.manage.FileManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.util.concurrent.CountDownLatch;

public class CleanAppFragmentTest extends AppTest {
    /**
     * The root that both tests fill with files; removeFiles wipes it after each test.
     */
    private static final File ANDROID = new File("/storage/emulated/0/Android");

    /** Holds the scan at its first found file, after the screen's own subscriber has it, until released. */
    public static class ScanGate {
        /**
         * Counted down once the gate's handler is entered, which tells the test that the scan has
         * produced at least one result.
         */
        final CountDownLatch reached = new CountDownLatch(1);
        /**
         * Held shut by the test; the scan stays blocked inside onFound until the test counts this
         * down.
         */
        final CountDownLatch release = new CountDownLatch(1);

        /**
         * A priority below the default 0 makes EventBus deliver to this handler after the screen's
         * own subscriber, so the screen has already taken the event when the scan thread blocks
         * here.
         */
        @Subscribe(priority = -1)
        public void onFound(Event.SearchAppLog event) throws InterruptedException {
            reached.countDown();
            // Blocks the thread that posted the event, which is the scan, until release opens.
            release.await();
        }
    }

    @Before
    public void forgetEarlierScans() {
        // Cleaner keeps earlier scan lists in static fields; nulling them forces this test's
        // screen to scan the disk again.
        Cleaner.cacheDirs = null;
        Cleaner.tempDirs = null;
        Cleaner.logFiles = null;
    }

    @After
    public void removeFiles() {
        // Deletes the whole tree, including the files the screen's clean was expected to keep.
        FileDeleter.deleteAll(ANDROID);
    }

    @Test
    public void scanMeasuresJunkAndCleanDeletesOnlyIt() throws Exception {
        // The sizes are chosen so each bucket's total is distinct: cache 12,000,000; logs 2000 +
        // 1000 = 3000; temp 3000. The .txt and .jpg files match no bucket.
        File cache = file(ANDROID, "data/com.example/cache/thumbs/a.img", 12_000_000);
        File log = file(ANDROID, "root.log", 2000);
        File deepLog = file(ANDROID, "data/com.example/files/run.log", 1000);
        File temp = file(ANDROID, "data/com.example/files/download.tmp", 3000);
        File kept = file(ANDROID, "data/com.example/files/notes.txt", 500);
        File keptInData = file(ANDROID, "data/com.example/files/photo.jpg", 700);
        ScanGate gate = new ScanGate();
        EventBus.getDefault().register(gate);

        open(CleanAppFragment.class, new Bundle());
        click(R.id.btn_start_clean);
        // The first click lands while the scan is held at the gate, so the screen answers with its
        // busy toast instead of cleaning.
        assertEquals("正在扫描,请稍等", toast());
        gate.reached.await();
        gate.release.countDown();
        EventBus.getDefault().unregister(gate);
        // The button switches to this label only when the scan has finished, so it is the signal
        // that every size is final.
        waitFor(() -> text(R.id.btn_start_clean).equals("一键清理加速"));

        // One file name (root.log) reached the scan list, and still every item got its result.
        assertShows(12_000_000, 3000, 3000);
        // Captured before cleaning, because the result screen must receive exactly this displayed
        // text as its key.
        String shownTotal = text(R.id.txt_cleanapp_size) + text(R.id.txt_cleanapp_sizestyle);
        assertEquals(ContextCompat.getColor(activity(), R.color.cleanapp_main_color_orange),
                ((ColorDrawable) view(R.id.clean_cover_color).getBackground()).getColor());

        // With the scan complete, the same button now cleans: it counts one clean, opens the
        // result screen with the total and finishes.
        click(R.id.btn_start_clean);
        assertEquals(1, AppUtils.getMember().cleanNumber);
        assertEquals(shownTotal, assertOpened(CleanResultFragment.class).getString("INTENT_KEY1"));
        assertTrue(activity().isFinishing());
        // Deletion runs off the main thread, so the test polls until the four junk files are gone.
        waitFor(() -> !cache.exists() && !log.exists() && !deepLog.exists() && !temp.exists());
        assertTrue(kept.exists() && keptInData.exists());
    }

    @Test
    public void scanWithNoFileNameStillShowsEachSize() throws Exception {
        // Runs without the gate, so the scan is never paused; the sizes must still be complete. No
        // temp file exists, so the fifth item is 0.
        file(ANDROID, "data/com.example/cache/a.img", 4000);
        file(ANDROID, "data/com.example/files/run.log", 1000);
        open(CleanAppFragment.class, new Bundle());
        waitFor(() -> text(R.id.btn_start_clean).equals("一键清理加速"));
        assertShows(4000, 1000, 0);
    }

    /** The five items (cache, half of it, logs, half of them, temp files) and their total. */
    private void assertShows(long cache, long log, long temp) {
        // Items 2 and 4 are half of the cache and log sizes, using integer division. For example,
        // cache 12,000,000 and log 3000 give 6,000,000 and 1500, and the total is 12,000,000 +
        // 6,000,000 + 3000 + 1500 + 3000 = 18,007,500.
        FileManager sizes = FileManager.getInstance();
        assertEquals("已完成", text(R.id.main_clean_size));
        assertEquals(sizes.formatSize(cache), text(R.id.txt_clean_item1));
        assertEquals(sizes.formatSize(cache / 2), text(R.id.txt_clean_item2));
        assertEquals(sizes.formatSize(log), text(R.id.txt_clean_item3));
        assertEquals(sizes.formatSize(log / 2), text(R.id.txt_clean_item4));
        assertEquals(sizes.formatSize(temp), text(R.id.txt_clean_item5));
        assertEquals(sizes.formatSize(cache + cache / 2 + log + log / 2 + temp),
                text(R.id.txt_cleanapp_size) + text(R.id.txt_cleanapp_sizestyle));
    }
}
