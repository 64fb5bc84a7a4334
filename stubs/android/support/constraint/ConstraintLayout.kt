// Stand-in for the ConstraintLayout library: lays its children out as a FrameLayout.
package android.support.constraint

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class ConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
