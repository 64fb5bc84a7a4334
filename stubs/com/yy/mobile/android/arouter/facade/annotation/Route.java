// Stand-in for the ARouter router library: marks a class reachable by a route path.
package com.yy.mobile.android.arouter.facade.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Route {
    String path();

    String name() default "";
}
