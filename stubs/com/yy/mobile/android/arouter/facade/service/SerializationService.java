// Stand-in for the ARouter router library: the service that turns objects into JSON.
package com.yy.mobile.android.arouter.facade.service;

public interface SerializationService {
    String object2Json(Object instance);
}
