// Stand-in for the ARouter router library: one navigation request, its path and its extras.
package com.yy.mobile.android.arouter.facade;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.yy.mobile.android.arouter.launcher.ARouter;

/** A built route: uri, path, and the query parameters as String extras. */
public final class Postcard {
    private final Uri uri;
    private final String path;
    private final Bundle extras = new Bundle();

    public Postcard(Uri uri) {
        this.uri = uri;
        // "scheme://host/path" routes at "/host/path"; a uri without host at its own path.
        path = uri.getScheme() != null && uri.getHost() != null
                ? "/" + uri.getHost() + uri.getPath()
                : uri.getPath();
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                extras.putString(name, uri.getQueryParameter(name));
            }
        }
    }

    public Uri getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    public Bundle getExtras() {
        return extras;
    }

    /** Opens the route; returns the fragment or service it made, else null. */
    public Object navigation(Context context) {
        return ARouter.getInstance().navigation(context, this);
    }
}
