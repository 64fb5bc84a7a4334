// Stand-in for the Spdt flavor library: its annotations and the flavor classes.
package com.teldafen.mobile.spdt.annotation

import kotlin.reflect.KClass

/** Names the @SpdtExpect interface a factory serves. */
annotation class SpdtIndex(val clsName: String)

/** An implementation for the given flavors; none given means the default one. */
annotation class SpdtActual(vararg val flavors: KClass<*>)

/** An interface implemented once per flavor. */
annotation class SpdtExpect

open class ANCHOROPPO

open class ANCHORVIVO

open class MEIPAI

open class OPPO

open class VIVO
