package ua.dralefen.alia.list.element

import androidx.recyclerview.widget.DiffUtil

import ua.dralefen.alia.core.Alia

/**
 * Class used to calculate a difference between two lists.
 *
 * @param areItemsTheSame A function which determines whether two items represent the same item.
 *
 * @param areContentTheSame A function which determines whether the contents of two items
 *                          have the same data. If `false` item will be rebound, if `true` not.
 */
class AliaListDiffUtil<ITEM : Any>(
    private val areItemsTheSame: (CheckParams<ITEM>) -> Boolean,
    private val areContentTheSame: (CheckParams<ITEM>) -> Boolean,
) : Alia.Element {

    /**
     * Parameters to be checked.
     *
     * @param old The first item.
     *
     * @param new The second item.
     */
    class CheckParams<ITEM : Any>(val old: ITEM, val new: ITEM)

    /**
     * Get an instance of [DiffUtil.Callback] determining a difference between [oldItems] and [newItems].
     *
     * @param oldItems The original list items.
     *
     * @param newItems The new list of items.
     */
    fun createDiffUtil(
        oldItems: List<ITEM>, newItems: List<ITEM>
    ): DiffUtil.Callback {
        /**
         * The callback holds the given lists rather than copies, so neither list may change while
         * DiffUtil computes the difference, or positions will point at the wrong items.
         */
        return object : DiffUtil.Callback() {

            /**
             * Both lambdas get the items at the same pair of positions, wrapped in a new
             * CheckParams on each call.
             */
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                areItemsTheSame.invoke(
                    CheckParams(
                        old = oldItems[oldItemPosition],
                        new = newItems[newItemPosition],
                    )
                )

            /**
             * DiffUtil only asks this for pairs that areItemsTheSame already matched, so it only
             * has to compare data, not identity.
             */
            override fun areContentsTheSame(
                oldItemPosition: Int,
                newItemPosition: Int,
            ): Boolean =
                areContentTheSame.invoke(
                    CheckParams(
                        old = oldItems[oldItemPosition],
                        new = newItems[newItemPosition],
                    ),
                )

            /**
             * An empty old list with a filled new list reports every new item as inserted.
             */
            override fun getOldListSize(): Int = oldItems.size

            override fun getNewListSize(): Int = newItems.size
        }
    }
}
