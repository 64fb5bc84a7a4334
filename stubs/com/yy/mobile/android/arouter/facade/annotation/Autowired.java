// Stand-in for the ARouter router library: marks a field filled from the route's extras.
package com.yy.mobile.android.arouter.facade.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Autowired {
    String name() default "";

    String desc() default "";
}
