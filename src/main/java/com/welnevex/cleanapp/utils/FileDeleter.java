package com.welnevex.cleanapp.utils;

import java.io.File;

/**
 * 删除文件
 */
public class FileDeleter {

    /**
     * Empties a folder and keeps it; a plain file is deleted.
     */
    public static void deleteInner(File file) {
        File[] files = file.listFiles();
        if (files == null) {
            file.delete();
            return;
        }
        for (File child : files) {
            deleteAll(child);
        }
    }

    /**
     * Deletes a file, or a folder with all it holds; true when it is gone.
     */
    public static boolean deleteAll(File file) {
        deleteInner(file);
        return file.delete() || !file.exists();
    }
}
