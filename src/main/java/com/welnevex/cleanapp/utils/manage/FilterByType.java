/*
 * A FileFilter chosen by an int type code. Folders always pass. A plain file passes by its path or
 * by its lowercased name, depending on the code, and an unknown code rejects every file.
 */
package com.welnevex.cleanapp.utils.manage;

import java.io.File;
import java.io.FileFilter;

/**
 * Lets every folder through, so that a search goes on into it, and the files of one type.
 */
public class FilterByType implements FileFilter {
    public static final int CACHE = 6;
    public static final int TEMP = 7;
    public static final int LOG = 8;
    public static final int WECHAT = 9;
    public static final int DOCUMENT = 10;

    private final int type;

    public FilterByType(int type) {
        this.type = type;
    }

    @Override
    public boolean accept(File file) {
        if (file.isDirectory()) {
            return true;
        }
        String name = file.getName().toLowerCase();
        switch (type) {
            case CACHE:
                // Tests the path in its original case, so a folder named Cache does not match.
                return file.getPath().contains("/cache/");
            case TEMP:
                return name.endsWith(".tmp") || name.endsWith(".temp");
            case LOG:
                return name.endsWith(".log");
            case WECHAT:
                return file.getPath().contains("/tencent/MicroMsg/");
            case DOCUMENT:
                // matches needs the whole name to fit: report.pdf and setup.apk pass, but a bare
                // ".pdf" fails because .+ needs at least one character before the dot.
                return name.matches(".+\\.(txt|pdf|docx?|xlsx?|pptx?|zip|rar|7z|apk)");
            default:
                return false;
        }
    }
}
