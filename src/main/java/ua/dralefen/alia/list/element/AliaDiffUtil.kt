/*
 * Adapts two item-comparison lambdas into a DiffUtil.Callback for a given pair of lists. Each
 * position is looked up in the old or new list the callback holds, and the lists are used as
 * passed, without copying.
 */
package ua.dralefen.alia.list.element

import androidx.recyclerview.widget.DiffUtil
import ua.dralefen.alia.core.Alia

class AliaDiffUtil<ITEM>(
    private val areItemsTheSame: (ITEM, ITEM) -> Boolean,
    private val areContentTheSame: (ITEM, ITEM) -> Boolean,
) : Alia.Element {

    fun create(oldItems: List<ITEM>, newItems: List<ITEM>): DiffUtil.Callback =
        object : DiffUtil.Callback() {
            // The label selects the outer lambda property rather than this override of the same
            // name.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                this@AliaDiffUtil.areItemsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                this@AliaDiffUtil.areContentTheSame(oldItems[oldItemPosition], newItems[newItemPosition])

            override fun getOldListSize() = oldItems.size
            override fun getNewListSize() = newItems.size
        }
}
