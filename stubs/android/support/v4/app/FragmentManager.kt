// Stand-in for the Android support library's FragmentManager: a parameter type only.
package android.support.v4.app

open class FragmentManager
