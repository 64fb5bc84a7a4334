package com.yy.mobile.file.data;

import java.io.File;

/** The file a request wrote. */
public class FilePutResult {
    /**
     * The written file. It is complete by the time the success listener gets it.
     */
    private final File file;

    public FilePutResult(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
