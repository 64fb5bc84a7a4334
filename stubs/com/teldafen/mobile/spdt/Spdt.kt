// Stand-in for the Spdt flavor library: holds the build's flavor and finds each interface's factory.
package com.teldafen.mobile.spdt

import com.teldafen.mobile.spdt.annotation.SpdtIndex
import java.util.ServiceLoader

/** The build's flavor (none of the flavor classes until set) and the flavor's implementations. */
object Spdt {
    @Volatile
    private var flavor: Any = Any()

    @JvmStatic
    fun setFlavor(flavor: Any) {
        this.flavor = flavor
    }

    @JvmStatic
    fun currentFlavor(): Any = flavor

    /** What the indexed factory whose @SpdtIndex names [cls] creates. */
    @JvmStatic
    fun <T : Any> of(cls: Class<T>): T {
        val factory = ServiceLoader.load(SpdtExpectToActualFactory::class.java, cls.classLoader)
            .first { it.javaClass.getAnnotation(SpdtIndex::class.java)?.clsName == cls.name }
        return cls.cast(checkNotNull(factory.create()))
    }
}
