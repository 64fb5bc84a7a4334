package com.yy.mobile.file.data;

/** Where a file goes: a folder and a file name. */
public interface FileDataParam {
    /**
     * SavePhotoWithUrlRequest resolves this folder under external storage.
     */
    String getDir();

    String getFileName();
}
