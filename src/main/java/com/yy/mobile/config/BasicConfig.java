/*
 * Holds process-wide settings in one eagerly built instance: the app context, the debug flag and
 * the root folder, through plain getters and setters with no locking. Readers get null or false
 * until the matching setter has run.
 */
package com.yy.mobile.config;

import android.content.Context;

import java.io.File;

/** App-wide settings filled at start: context, debug flag and root folder. */
public class BasicConfig {
    private static final BasicConfig INSTANCE = new BasicConfig();

    private Context appContext;
    private boolean debuggable;
    private File rootDir;

    public static BasicConfig getInstance() {
        return INSTANCE;
    }

    public Context getAppContext() {
        return appContext;
    }

    public void setAppContext(Context context) {
        appContext = context;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    public void setDebuggable(boolean debuggable) {
        this.debuggable = debuggable;
    }

    public File getRootDir() {
        return rootDir;
    }

    /**
     * Keeps only a File for the path; the folder itself is not created here.
     */
    public void setRootDir(String path) {
        rootDir = new File(path);
    }
}
