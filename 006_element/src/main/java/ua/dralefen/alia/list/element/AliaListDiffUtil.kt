/*
 * Holds an identity check and a content check for list items, and turns them into a RecyclerView
 * DiffUtil.Callback for each pair of old and new lists.
 */
package ua.dralefen.alia.list.element

import androidx.recyclerview.widget.DiffUtil

import ua.dralefen.alia.core.Alia

class AliaListDiffUtil<ITEM>(
    private val areItemsTheSame: (old: ITEM, new: ITEM) -> Boolean,
    private val areContentTheSame: (old: ITEM, new: ITEM) -> Boolean
) : Alia.Element {

    /**
     * Each position is looked up directly in oldItems and newItems, so both lists must stay
     * unchanged while DiffUtil compares them.
     */
    fun createDiffUtil(
        oldItems: List<ITEM>,
        newItems: List<ITEM>
    ) = object : DiffUtil.Callback() {
        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean = this@AliaListDiffUtil.areItemsTheSame
            .invoke(oldItems[oldItemPosition], newItems[newItemPosition])

        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean = this@AliaListDiffUtil.areContentTheSame
            .invoke(oldItems[oldItemPosition], newItems[newItemPosition])

        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size
    }
}
