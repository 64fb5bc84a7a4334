/*
 * Wraps the platform toast so it can be shown from any thread. show makes and shows the platform
 * toast at once when already on the main looper, and otherwise posts that work to the main looper.
 */
package com.yy.mobile.ui.widget.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A toast that may be shown from any thread; it always appears on the main thread.
 */
public class Toast {

    private final Context mContext;
    private final CharSequence mText;
    private final int mDuration;

    private Toast(Context context, CharSequence text, int duration) {
        mContext = context;
        mText = text;
        mDuration = duration;
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return new Toast(context, text, duration);
    }

    public void show() {
        // The platform toast is created inside the task, so it is always made on the main thread.
        Runnable task = () -> android.widget.Toast.makeText(mContext, mText, mDuration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
