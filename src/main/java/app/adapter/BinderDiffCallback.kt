/*
 * Compares list items for DiffUtil by handing each pair of the same runtime class to whatever
 * adapter.m returns for that class.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseBinderAdapter

class BinderDiffCallback(val adapter: BaseBinderAdapter) : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // When no entry exists, or the two classes differ, identity falls back to equals, contents
        // count as unchanged and no payload is produced.
        if (oldItem.javaClass == newItem.javaClass) {
            return adapter.m[oldItem.javaClass]
                ?.areItemsTheSame(oldItem, newItem)
                ?: (oldItem == newItem)
        }
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        if (oldItem.javaClass == newItem.javaClass) {
            return adapter.m[oldItem.javaClass]
                ?.areContentsTheSame(oldItem, newItem)
                ?: true
        }
        return true
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        return if (oldItem.javaClass == newItem.javaClass) {
            adapter.m[oldItem.javaClass]
                ?.getChangePayload(oldItem, newItem)
        } else null
    }
}
