// Stand-in for the event framework (com.yy.android.sniper): names the api a core implementation is registered for.
package com.yy.android.sniper.annotation.sneak

import kotlin.reflect.KClass

@Target(AnnotationTarget.CLASS)
annotation class DartsRegister(val dependent: KClass<*>)
