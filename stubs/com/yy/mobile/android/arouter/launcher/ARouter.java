// Stand-in for the ARouter router library: routes paths to this plugin's classes, read from the route index.
package com.yy.mobile.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.yy.mobile.android.arouter.facade.Postcard;
import com.yy.mobile.android.arouter.facade.service.BusinessService;
import com.yy.mobile.android.arouter.facade.template.ISyringe;
import com.yy.mobile.util.log.MLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/** The router: path to class from the index "arouter/routes", one instance per routed service. */
public final class ARouter {
    private static final String TAG = "ARouter";
    private static final ARouter INSTANCE = new ARouter();

    private final Map<String, Class<?>> routes = new HashMap<>();
    private final Map<Class<?>, Object> services = new HashMap<>();
    private Context appContext;

    /**
     * Usable before init here, whereas ARouter's getInstance throws until init has run.
     */
    public static ARouter getInstance() {
        return INSTANCE;
    }

    /** Reads the route index: "path class" a line. */
    public static void init(Application app) {
        synchronized (INSTANCE) {
            INSTANCE.appContext = app;
            INSTANCE.services.clear();
            ClassLoader loader = ARouter.class.getClassLoader();
            try (BufferedReader in = new BufferedReader(
                    new InputStreamReader(loader.getResourceAsStream("arouter/routes"), "UTF-8"))) {
                for (String line; (line = in.readLine()) != null; ) {
                    String[] parts = line.trim().split("\\s+");
                    if (parts.length == 2) {
                        // Routes come from this text index, all loaded up front, whereas ARouter
                        // reads generated route classes and loads each group on first use.
                        INSTANCE.routes.put(parts[0], Class.forName(parts[1], false, loader));
                    }
                }
            } catch (Exception e) {
                MLog.error(TAG, e);
            }
        }
    }

    public Postcard build(String path) {
        // Uri.parse would take the ':' of a url in a bare path's query for a scheme.
        String[] parts = path.split("\\?", 2);
        return build(path.startsWith("/")
                ? new Uri.Builder().encodedPath(parts[0]).encodedQuery(parts.length > 1 ? parts[1] : null).build()
                : Uri.parse(path));
    }

    public Postcard build(Uri uri) {
        return new Postcard(uri);
    }

    /** The routed class of the type, made and initialised once; null when none. */
    public synchronized <T> T navigation(Class<T> type) {
        for (Class<?> cls : routes.values()) {
            if (type.isAssignableFrom(cls)) {
                return type.cast(service(cls, appContext));
            }
        }
        return null;
    }

    /** Opens the route; a path no class here claims goes to the host app. */
    public Object navigation(Context context, Postcard postcard) {
        Context ctx = context != null ? context : appContext;
        try {
            Class<?> target = routes.get(postcard.getPath());
            if (target == null) {
                // A path with no route starts an ACTION_VIEW intent for the uri here, whereas
                // ARouter reports the route as lost to its callback or DegradeService.
                start(ctx, new Intent(Intent.ACTION_VIEW, postcard.getUri()));
            } else if (Activity.class.isAssignableFrom(target)) {
                start(ctx, new Intent(ctx, target).putExtras(postcard.getExtras()));
            } else if (Fragment.class.isAssignableFrom(target)) {
                // Only framework fragments reach this branch, whereas ARouter also builds
                // support-library fragments.
                Fragment fragment = (Fragment) target.getDeclaredConstructor().newInstance();
                fragment.setArguments(postcard.getExtras());
                return fragment;
            } else {
                Object service = service(target, ctx);
                if (service instanceof BusinessService) {
                    ((BusinessService) service).run(postcard.getUri(), ctx, postcard.getExtras());
                }
                return service;
            }
        } catch (Exception e) {
            MLog.error(TAG, "navigation to %s failed", postcard.getUri(), e);
        }
        return null;
    }

    public void inject(Object target) {
        String name = target.getClass().getName() + "$$ARouter$$Autowired";
        try {
            Class<?> cls = Class.forName(name, true, target.getClass().getClassLoader());
            ((ISyringe) cls.getDeclaredConstructor().newInstance()).inject(target);
        } catch (ClassNotFoundException e) {
            MLog.debug(TAG, "no %s", name);
        } catch (ReflectiveOperationException e) {
            MLog.error(TAG, e);
        }
    }

    private static void start(Context ctx, Intent intent) {
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }

    private synchronized Object service(Class<?> cls, Context ctx) {
        Object service = services.get(cls);
        if (service == null) {
            try {
                service = cls.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            services.put(cls, service);
            if (service instanceof BusinessService) {
                ((BusinessService) service).init(ctx);
            }
        }
        return service;
    }
}
