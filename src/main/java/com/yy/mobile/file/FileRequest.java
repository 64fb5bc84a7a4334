package com.yy.mobile.file;

/** Work on files, done off the main thread by FileRequestManager; the result goes to the listeners. */
public abstract class FileRequest<T> {
    private FileResponseListener<T> successListener;
    private FileResponseErrorListener errorListener;

    public void setSuccessListener(FileResponseListener<T> listener) {
        successListener = listener;
    }

    public void setErrorListener(FileResponseErrorListener listener) {
        errorListener = listener;
    }

    /** Does the work; called on a background thread. */
    protected abstract T perform() throws FileRequestException;

    /**
     * FileRequestManager calls this on the main thread. With no success listener set, the result
     * is dropped.
     */
    void deliverResponse(T response) {
        if (successListener != null) {
            successListener.onResponse(response);
        }
    }

    /**
     * Also called on the main thread. With no error listener set, the failure is dropped.
     */
    void deliverError(FileRequestException error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }
}
