/*
 * Serves the router's /service/json path by turning any object into JSON text with one shared Gson
 * instance.
 */
package com.yy.mobile.router.service

import com.google.gson.Gson
import com.yy.mobile.android.arouter.facade.annotation.Route
import com.yy.mobile.android.arouter.facade.service.SerializationService

/** The router's JSON service, through Gson. */
@Route(path = "/service/json")
class JsonSerializationService : SerializationService {
    private val gson = Gson()

    /**
     * A null instance gives the text null.
     */
    override fun object2Json(instance: Any?): String = gson.toJson(instance)
}
