/*
 * Holds a folder and file name fixed at construction and returns them unchanged to requests that
 * take a FileDataParam.
 */
package com.yy.mobile.file.data;

/** A folder and file name given up front. */
public class DefaultFileDataParam implements FileDataParam {
    private final String dir;
    private final String fileName;

    public DefaultFileDataParam(String dir, String fileName) {
        this.dir = dir;
        this.fileName = fileName;
    }

    @Override
    public String getDir() {
        return dir;
    }

    @Override
    public String getFileName() {
        return fileName;
    }
}
