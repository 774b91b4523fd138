/*
 * Exercises the WeChat and QQ screens through one shared routine. It creates twenty small files
 * under the WeChat directory and one elsewhere. It checks that the scan text names every WeChat
 * file and never the outside one. The sizes saved in Member must stay fixed across a second scan
 * and match what is shown. A clean must zero the sizes, count one clean and open the result screen
 * with the screen's key. A reopen on the same day must go straight to the result screen. The
 * lambda passed in picks which Member fields belong to the screen.
 */
package com.welnevex.cleanapp.fragment.mainhome;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.strong.speed.clean.R;
import com.welnevex.cleanapp.AppTest;
import com.welnevex.cleanapp.AppUtils;
import com.welnevex.cleanapp.bean.Member;
import com.welnevex.cleanapp.utils.FileDeleter;
import com.welnevex.cleanapp.utils.manage.FileManager;
import com.welnevex.ui.activity.BaseFragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

/**
 * The WeChat and QQ cleaners: a scan over WeChat's file names that reveals sizes kept in Member.
 */
public class CleanChatFragmentTest extends AppTest {
    /**
     * Both the tencent and Download trees are created under this root and removed after each test.
     */
    private static final File STORAGE = new File("/storage/emulated/0");
    /**
     * Six item views; WeChat fills the first five, QQ all six, so assertShows walks only as many
     * as the sizes array holds.
     */
    private static final int[] ITEMS = {R.id.txt_clean_item1, R.id.txt_clean_item2, R.id.txt_clean_item3,
            R.id.txt_clean_item4, R.id.txt_clean_item5, R.id.txt_clean_item6};

    @After
    public void removeFiles() {
        FileDeleter.deleteAll(new File(STORAGE, "tencent"));
        FileDeleter.deleteAll(new File(STORAGE, "Download"));
    }

    @Test
    public void wechatScansKeepsSizesAndCleansOncePerDay() throws Exception {
        // Key "1" is what the result screen receives for WeChat; the lambda reads its five saved
        // sizes.
        scanAndClean(CleanWechatFragment.class, "1", member -> new long[]{member.firstCacheSize,
                member.twoCacheSize, member.threeCacheSize, member.fourCacheSize, member.fiveCacheSize});
        // A nonzero stored day marks that WeChat was cleaned, which is what sends the reopen
        // straight to the result screen.
        assertTrue(AppUtils.getMember().wechatCalendar > 0);
    }

    @Test
    public void qqScansKeepsSizesAndCleansOncePerDay() throws Exception {
        // QQ uses key "2" and six saved sizes, but its scan walks the same WeChat files.
        scanAndClean(CleanQQFragment.class, "2", member -> new long[]{member.qqFirstCacheSize,
                member.qqTwoCacheSize, member.qqThreeCacheSize, member.qqFourCacheSize, member.qqFiveCacheSize,
                member.qqSixCacheSize});
        assertTrue(AppUtils.getMember().qqCalendar > 0);
    }

    private void scanAndClean(Class<? extends Fragment> screen, String key, Function<Member, long[]> sizes) throws Exception {
        List<String> names = new ArrayList<>();
        // Twenty files alternate between the image2 and voice2 folders, 100 bytes each, so both
        // subfolders are scanned.
        for (int i = 0; i < 20; i++) {
            names.add("msg" + i + ".dat");
            file(STORAGE, "tencent/MicroMsg/" + (i % 2 == 0 ? "image2/" : "voice2/") + names.get(i), 100);
        }
        // Lies outside the tencent tree; the check below proves the scan does not reach it.
        file(STORAGE, "Download/other.dat", 100);

        List<String> scanTexts = openAndScan(screen);
        for (String name : names) {
            assertTrue(name, scanTexts.contains("正在扫描：" + name));
        }
        assertFalse(scanTexts.contains("正在扫描：other.dat"));
        // The shown sizes are the values kept in Member, not the 2000 bytes on disk; assertShows
        // only checks that they fall in the 10 MB to 100 MB range.
        long[] kept = sizes.apply(AppUtils.getMember());
        assertShows(kept);

        // A second scan must reuse the kept values rather than draw new ones, so the arrays must
        // be equal.
        openAndScan(screen);
        assertArrayEquals(kept, sizes.apply(AppUtils.getMember()));
        assertShows(kept);

        click(R.id.btn_start_clean);
        assertEquals(1, AppUtils.getMember().cleanNumber);
        // Cleaning resets every kept size to zero.
        assertEquals(0, Arrays.stream(sizes.apply(AppUtils.getMember())).sum());
        assertEquals(key, assertOpened(CleanResultFragment.class).getString("INTENT_KEY1"));
        assertTrue(activity().isFinishing());

        // Opened again after the clean, the screen skips its scan and opens the result screen at
        // once, with the same key.
        open(screen, new Bundle());
        assertEquals(key, assertOpened(CleanResultFragment.class).getString("INTENT_KEY1"));
        assertTrue(activity().isFinishing());
    }

    /** Opens the screen as the app does and returns each scan text that it shows until the scan ends. */
    private List<String> openAndScan(Class<? extends Fragment> screen) throws Exception {
        List<String> texts = new ArrayList<>();
        // Starts the screen the way the app does, which queues an intent; that intent is then used
        // to build the activity by hand.
        BaseFragmentActivity.createFragmentNewTask(RuntimeEnvironment.getApplication(), screen, new Bundle());
        // Closes any screen left by an earlier call, so the new controller replaces it.
        closeScreen();
        // Only created, not started, so the callback below is in place before the fragment builds
        // its view.
        controller = Robolectric.buildActivity(BaseFragmentActivity.class, nextStarted()).create();
        ((AppCompatActivity) activity()).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentViewCreated(FragmentManager manager, Fragment fragment, View view, Bundle state) {
                        ((TextView) view.findViewById(R.id.main_clean_size)).addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence text, int start, int before, int count) {
                                texts.add(text.toString());
                            }

                            @Override
                            public void afterTextChanged(Editable text) {
                            }
                        });
                    }
                }, false);
        controller.start().postCreate(null).resume().visible();
        waitFor(() -> text(R.id.btn_start_clean).equals("一键清理加速"));
        return texts;
    }

    private void assertShows(long[] sizes) {
        FileManager files = FileManager.getInstance();
        long total = 0;
        for (int i = 0; i < sizes.length; i++) {
            // Kept sizes must lie between 10,000,000 and 100,000,000 bytes inclusive.
            assertTrue(sizes[i] >= 10000000 && sizes[i] <= 100000000);
            assertEquals(files.formatSize(sizes[i]), text(ITEMS[i]));
            total += sizes[i];
        }
        assertEquals(files.formatSize(total), text(R.id.txt_cleanapp_size) + text(R.id.txt_cleanapp_sizestyle));
        assertEquals("已完成", text(R.id.main_clean_size));
    }
}
