/*
 * A mutable holder for one file as FileManager.queryAllText builds it from a search result;
 * chkFlag stays 0 until a caller sets it.
 */
package com.welnevex.cleanapp.bean.main;

/**
 * One file of the large-file list; chkFlag 1 marks it for deletion.
 */
public class FileInfo {
    private String fileName;
    /**
     * fileSize is the display text from formatSize, while fileSizeLong keeps the byte count for
     * arithmetic; queryAllText sets both from the same file.length() value.
     */
    private String fileSize;
    private long fileSizeLong;
    private String fileAbsPath;
    private int chkFlag;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public long getFileSizeLong() {
        return fileSizeLong;
    }

    public void setFileSizeLong(long fileSizeLong) {
        this.fileSizeLong = fileSizeLong;
    }

    public String getFileAbsPath() {
        return fileAbsPath;
    }

    public void setFileAbsPath(String fileAbsPath) {
        this.fileAbsPath = fileAbsPath;
    }

    public int getChkFlag() {
        return chkFlag;
    }

    public void setChkFlag(int chkFlag) {
        this.chkFlag = chkFlag;
    }
}
