package com.yy.mobile.file;

/** A file request that could not be done. */
public class FileRequestException extends Exception {
    public FileRequestException(String message) {
        super(message);
    }

    /**
     * Keeps the cause, such as the IOException of a failed download.
     */
    public FileRequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
