/*
 * Click listener tied to one view holder, whose behaviour is fixed by the type given at
 * construction: 0 and 1 cast the adapter to a binder or provider adapter, and any other value
 * forwards the click to adapter.j together with the holder's current position.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.applovin.mediation.adapters.a_2
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal class ItemClickListener(
    adapter: BaseQuickAdapter<*, *>,
    holder: BaseViewHolder,
    type: Int
) : View.OnClickListener {
    private val adapter: BaseQuickAdapter<*, *>
    private val holder: BaseViewHolder
    private val type: Int
    override fun onClick(v: View) {
        when (type) {
            // adapterPosition is NO_POSITION while the holder has no valid item, for example after
            // its item was removed; such clicks are ignored.
            0 -> if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                (adapter as BaseBinderAdapter).n(holder.itemViewType)
                // this path always ends in a NullPointerException
                throw NullPointerException()
            }
            1 -> {
                val position = holder.adapterPosition
                if (position == RecyclerView.NO_POSITION) {
                    return
                }
                // A type of 1 requires a BaseProviderMultiAdapter; any other adapter makes this
                // cast throw ClassCastException.
                val adapter = adapter as BaseProviderMultiAdapter<Any>
                val itemViewType = holder.itemViewType
                val baseItemProvider = adapter.m.value[itemViewType]
                a_2.n(baseItemProvider)
                adapter.i[position]
                // this path always ends in a NullPointerException
                throw NullPointerException()
            }
            else -> {
                val position = holder.adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // Position is read at click time, so moves since binding are reflected; with
                    // adapter.j null the click does nothing.
                    adapter.j?.h(adapter, v, position)
                }
            }
        }
    }

    init {
        this.adapter = adapter
        this.holder = holder
        this.type = type
    }
}
