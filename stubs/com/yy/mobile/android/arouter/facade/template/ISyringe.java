// Stand-in for the ARouter router library: the injector generated for each @Autowired class.
package com.yy.mobile.android.arouter.facade.template;

public interface ISyringe {
    void inject(Object target);
}
