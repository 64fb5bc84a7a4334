package com.yymobile.core

import java.util.concurrent.ConcurrentHashMap

/** Registry of the cores: one instance per api, made from its registered class on first use. */
object CoreFactory {
    private val implClasses = ConcurrentHashMap<Class<*>, Class<*>>()
    private val cores = ConcurrentHashMap<Class<*>, Any>()

    @JvmStatic
    fun <T> getCore(cls: Class<T>): T = cls.cast(cores.computeIfAbsent(cls) {
        // The impl needs a no-arg constructor; cast throws ClassCastException if the impl is not
        // an api.
        checkNotNull(implClasses[it]) { "No core registered for ${it.name}" }
            .getDeclaredConstructor().newInstance()
    })

    /** Later lookups of [api] get an instance of [impl]; an instance made before is dropped. */
    @JvmStatic
    fun registerCoreClass(api: Class<*>, impl: Class<*>) {
        implClasses[api] = impl
        // Removing the instance after the put means the next getCore builds from the new class.
        cores.remove(api)
    }
}
