package com.yy.mobile.file;

/** Receives the failure of a file request. */
public interface FileResponseErrorListener {
    /**
     * Called on the main thread when perform threw a FileRequestException.
     */
    void onErrorResponse(FileRequestException error);
}
