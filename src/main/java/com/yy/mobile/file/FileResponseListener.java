package com.yy.mobile.file;

/** Receives the result of a file request that succeeded. */
public interface FileResponseListener<T> {
    /**
     * Called on the main thread with whatever perform returned.
     */
    void onResponse(T response);
}
