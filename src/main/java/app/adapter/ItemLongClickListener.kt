/*
 * Long-click listener for one view holder: type 0 casts the adapter to a binder adapter, and every
 * other type, unlike the click listener's three-way split, goes through a
 * BaseProviderMultiAdapter.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.applovin.mediation.adapters.a_2
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal class ItemLongClickListener(
    adapter: BaseQuickAdapter<*, *>,
    holder: BaseViewHolder,
    type: Int
) : View.OnLongClickListener {
    private val adapter: BaseQuickAdapter<*, *>
    private val holder: BaseViewHolder
    private val type: Int
    override fun onLongClick(v: View): Boolean {
        when (type) {
            0 -> if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                (adapter as BaseBinderAdapter).n(holder.itemViewType)
                // this path always ends in a NullPointerException
                throw NullPointerException()
            }
            else -> {
                val position = holder.adapterPosition
                if (position == RecyclerView.NO_POSITION) {
                    // A holder without a valid position declines the long press by returning
                    // false.
                    return false
                }
                // Any type other than 0 requires a BaseProviderMultiAdapter, or this cast throws
                // ClassCastException.
                val adapter = adapter as BaseProviderMultiAdapter<Any>
                val itemViewType = holder.itemViewType
                val baseItemProvider = adapter.m.value[itemViewType]
                a_2.n(baseItemProvider)
                adapter.i[position]
                // this path always ends in a NullPointerException
                throw NullPointerException()
            }
        }
        // Reached only for type 0 with no valid position; false leaves the long press unconsumed.
        return false
    }

    init {
        this.adapter = adapter
        this.holder = holder
        this.type = type
    }
}
