/*
 * Walks a directory tree from a root, keeps only the entries the type filter accepts, and returns
 * the matching regular files as an array. Both public searches replace the shared list and use the
 * same recursive walk. search also posts an EventBus event for each file found at the top level.
 * Each call discards the list built by the previous call on the same instance.
 */
package com.welnevex.cleanapp.utils.manage;

import android.util.Log;

import com.welnevex.cleanapp.bean.Event;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 查找磁盘文件
 */
public class FileSearcher {
    private ArrayList<File> fileArrayList;
    private File rootDir;
    private FilterByType filter;

    public FileSearcher(File rootDir, int type) {
        this.rootDir = rootDir;
        // listFiles applies the filter at every level, so a directory the filter rejects is never
        // entered.
        filter = new FilterByType(type);
    }

    /**
     * Only files directly under the root post an event; files in subfolders are collected silently
     * by dirInOrder. Each file posts an event of its own.
     */
    public File[] search() {
        fileArrayList = new ArrayList<>();
        depthFirstSearch(rootDir);

        File[] files = new File[fileArrayList.size()];
        for (int i = 0; i < fileArrayList.size(); i++) {
            files[i] = fileArrayList.get(i);
        }
        return files;
    }

    public File[] searchWechat(){
        fileArrayList = new ArrayList<>();
        dirInOrder(rootDir);
        File[] files = new File[fileArrayList.size()];
        for (int i = 0; i < fileArrayList.size(); i++) {
            files[i] = fileArrayList.get(i);
        }
        return files;
    }

    private void depthFirstSearch(File root) {
        // The cap is checked only on entering a directory, so the result can pass 5000 by up to
        // one directory's worth of files.
        if(fileArrayList.size() > 5000){
            return;
        }
        File[] files = root.listFiles(filter);
        // listFiles returns null when root is not a readable directory, and that case just returns
        // without adding anything.
        if (files == null) {
            return;
        }
        for (File file : files) {
            Log.e("TAG", file.getPath());
            if (file.isDirectory()) {
                dirInOrder(file);
            } else if (file.isFile()) {
                Event.SearchAppLog event = new Event.SearchAppLog();
                event.putLogName = file.getName();
                EventBus.getDefault().post(event);
                fileArrayList.add(file);
            }
        }
    }

    private void dirInOrder(File root){
        if(fileArrayList.size() > 5000){
            return;
        }
        File[] files = root.listFiles(filter);
        if (files == null) {
            return;
        }
        for (File file : files) {
            Log.e("TAG", file.getPath());
            if (file.isDirectory()) {
                // The recursion has no depth limit besides the 5000-file cap.
                dirInOrder(file);
            } else if (file.isFile()) {
                fileArrayList.add(file);
            }
        }
    }
}
