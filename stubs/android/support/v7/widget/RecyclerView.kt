// Stand-in for the Android support library's RecyclerView: a vertical list with one bound row per adapter item.
package android.support.v7.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

open class RecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    var adapter: Adapter<*>? = null
        set(value) {
            field?.host = null
            field = value
            value?.host = this
            populate()
        }

    /** Drops the old rows, then creates and binds one row per item. */
    private fun populate() {
        removeAllViews()
        @Suppress("UNCHECKED_CAST")
        val a = adapter as Adapter<ViewHolder>? ?: return
        for (position in 0 until a.getItemCount()) {
            // viewType is always 0 here; RecyclerView passes getItemViewType(position).
            val holder = a.onCreateViewHolder(this, 0)
            a.onBindViewHolder(holder, position)
            addView(holder.itemView)
        }
    }

    abstract class Adapter<VH : ViewHolder> {
        internal var host: RecyclerView? = null

        abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

        abstract fun onBindViewHolder(holder: VH, position: Int)

        abstract fun getItemCount(): Int

        fun notifyDataSetChanged() {
            host?.populate()
        }
    }

    open class ViewHolder(val itemView: View)
}
