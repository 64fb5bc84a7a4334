// Stand-in for the event framework (com.yy.android.sniper): marks a method as a bus event handler.
package com.yy.android.sniper.annotation.inject

@Target(AnnotationTarget.FUNCTION)
annotation class BusEvent(val sync: Boolean = false)
