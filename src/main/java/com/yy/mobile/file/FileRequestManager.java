/*
 * Runs each submitted FileRequest's perform on one worker thread, in submit order, then posts the
 * result or the FileRequestException to the main looper, so the request's listeners are called on
 * the main thread. The single instance is built eagerly and shared.
 */
package com.yy.mobile.file;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs file requests on a background thread and calls their listeners on the main thread. */
public final class FileRequestManager {
    private static final FileRequestManager INSTANCE = new FileRequestManager();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "FileRequestManager");
        // Daemon, so an idle worker does not keep the process alive.
        thread.setDaemon(true);
        return thread;
    });

    private FileRequestManager() {
    }

    public static FileRequestManager instance() {
        return INSTANCE;
    }

    public <T> void submitFileRequest(FileRequest<T> request) {
        executor.execute(() -> {
            Handler main = new Handler(Looper.getMainLooper());
            try {
                T response = request.perform();
                main.post(() -> request.deliverResponse(response));
            } catch (FileRequestException e) {
                main.post(() -> request.deliverError(e));
            }
        });
    }
}
