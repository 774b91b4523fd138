/*
 * Checks that a LOG-filtered FileSearcher returns matching files from the root and its subfolder,
 * while posting a SearchAppLog event only for matching files directly under the root. The search
 * runs on its own thread, and a registered Names subscriber collects the posted names.
 */
package com.welnevex.cleanapp.utils.manage;

import static org.junit.Assert.assertEquals;

import com.welnevex.cleanapp.AppTest;
import com.welnevex.cleanapp.bean.Event;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

public class FileSearcherTest extends AppTest {
    /**
     * JUnit makes a fresh folder before each test and deletes it afterwards, so the searched tree
     * holds only the files created here.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    public static class Names {
        /**
         * A list rather than a set, so that a name posted twice still shows up in the size check.
         */
        final List<String> received = new ArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onFound(Event.SearchAppLog event) {
            received.add(event.putLogName);
        }
    }

    @Test
    public void searchFindsItsTypeAndPostsEachRootFileByName() throws Exception {
        File root = folder.getRoot();
        file(root, "a.log", 10);
        file(root, "b.log", 10);
        file(root, "c.txt", 10);
        // This file is one level down: the assertions expect it among the returned files but not
        // among the posted names.
        file(root, "sub/d.log", 10);
        Names names = new Names();
        EventBus.getDefault().register(names);
        List<File> found = new ArrayList<>();
        // searched off the main thread, as the screens do, so each event is delivered later
        Thread search = new Thread(() -> found.addAll(Arrays.asList(new FileSearcher(root, FilterByType.LOG).search())));
        search.start();
        // The join means the search has finished, and its writes to found are visible here, before
        // the results are read.
        search.join();
        idle();
        // MAIN-mode subscribers get events posted from another thread later rather than during the
        // post, so names stays registered until after idle() from AppTest.
        EventBus.getDefault().unregister(names);

        // Sorting into a TreeSet makes the check independent of the order the searcher walks files
        // in; c.txt is expected to be filtered out by type.
        TreeSet<String> foundNames = new TreeSet<>();
        for (File file : found) {
            foundNames.add(file.getName());
        }
        assertEquals("[a.log, b.log, d.log]", foundNames.toString());
        assertEquals("[a.log, b.log]", new TreeSet<>(names.received).toString());
        // The size check catches a name posted twice, which the TreeSet comparison above would
        // hide.
        assertEquals(2, names.received.size());
    }
}
