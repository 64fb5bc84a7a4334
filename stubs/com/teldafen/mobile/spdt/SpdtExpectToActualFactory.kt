// Stand-in for the Spdt flavor library: the factory that picks a flavor's implementation of an interface.
package com.teldafen.mobile.spdt

/** Makes the flavor's implementation of one @SpdtExpect interface. */
interface SpdtExpectToActualFactory<T> {
    fun create(): T?
}
