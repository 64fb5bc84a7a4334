// Stand-in for the Android support library's DialogFragment: the framework's DialogFragment under the old name.
package android.support.v4.app

@Suppress("DEPRECATION")
open class DialogFragment : android.app.DialogFragment()
