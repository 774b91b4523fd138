/*
 * Sums file.length() over an array; a folder adds only its own length, not the size of its
 * contents.
 */
package com.welnevex.cleanapp.utils.manage;

import java.io.File;

public class FileTools {

    //文件总大小，字节
    public static long getTotalSize(File[] files) {
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        return size;
    }
}
