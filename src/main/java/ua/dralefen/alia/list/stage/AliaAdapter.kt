/*
 * Turns the core's view-holder, view-type and item-view-type elements into one list, where each
 * entry's index is the RecyclerView view type. Because the list keeps joining order, that order
 * decides which entry takes an item. getItemViewType picks the index, and create and bind both go
 * through that same entry. Setting items swaps the list, then either dispatches a DiffUtil result
 * or notifies a full change.
 */
package ua.dralefen.alia.list.stage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import ua.dralefen.alia.core.Alia
import ua.dralefen.alia.list.element.AliaDiffUtil
import ua.dralefen.alia.list.element.AliaItemViewType
import ua.dralefen.alia.list.element.AliaListDiffUtil
import ua.dralefen.alia.list.element.AliaListViewHolder
import ua.dralefen.alia.list.element.AliaViewType

/**
 * Shows each item with the first view type, in joining order, that takes it. Items are replaced
 * through [items]: with a diff element joined the difference is dispatched, else the data changed.
 */
class AliaAdapter<ITEM>(core: Alia.Core) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Erases the item and view types of each kind of element, so all three share one list.
     */
    private class ViewType(
        val itemClass: Class<*>,
        val condition: (Any?) -> Boolean,
        val create: (ViewGroup) -> View,
        val bind: (View, Any?) -> Unit,
    ) {
        /**
         * The class check runs first, so condition only sees itemClass instances; isInstance is
         * false for null, so a null item is never taken.
         */
        fun takes(item: Any?): Boolean = itemClass.isInstance(item) && condition(item)
    }

    private class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Other elements, such as diff elements, map to null and are dropped, so they get no index.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewTypes: List<ViewType> = core.elements.mapNotNull { element ->
        when (element) {
            is AliaListViewHolder<*, *> -> with(element as AliaListViewHolder<Any?, View>) {
                ViewType(clazz, condition, { viewCreator(AliaListViewHolder.ViewCreatorParams(it)) }, binder)
            }
            is AliaViewType<*, *> -> with(element as AliaViewType<Any?, View>) {
                ViewType(itemClass, condition, { viewCreator(AliaViewType.ViewCreatorParams(it.context, it.inflater, it)) }, binder)
            }
            is AliaItemViewType<*, *> -> with(element as AliaItemViewType<Any?, View>) {
                ViewType(itemClass, condition, { viewCreator(AliaItemViewType.ViewCreatorParams(it.context, it.inflater, it)) }, binder)
            }
            else -> null
        }
    }

    private val ViewGroup.inflater: LayoutInflater get() = LayoutInflater.from(context)

    /**
     * Only the first diff element of either kind counts; any later one is ignored.
     */
    private val diff = core.elements.firstOrNull { it is AliaListDiffUtil<*> || it is AliaDiffUtil<*> }

    @Suppress("UNCHECKED_CAST")
    private fun diffCallback(old: List<ITEM>, new: List<ITEM>): DiffUtil.Callback? = when (diff) {
        is AliaListDiffUtil<*> -> (diff as AliaListDiffUtil<Any>).createDiffUtil(old as List<Any>, new as List<Any>)
        is AliaDiffUtil<*> -> (diff as AliaDiffUtil<ITEM>).create(old, new)
        else -> null
    }

    var items: List<ITEM> = emptyList()
        set(value) {
            // The old list is captured before the field changes, so the callback compares previous
            // against new contents.
            val old = field
            // The field is set before notifying, so binds caused by the update already read the
            // new list.
            field = value
            val callback = diffCallback(old, value)
            // The difference is computed synchronously on the calling thread.
            if (callback == null) notifyDataSetChanged()
            else DiffUtil.calculateDiff(callback).dispatchUpdatesTo(this)
        }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val viewType = viewTypes.indexOfFirst { it.takes(item) }
        // An item no view type takes fails here with IllegalArgumentException.
        require(viewType >= 0) { "No view type takes the item $item" }
        return viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(viewTypes[viewType].create(parent))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // holder.itemViewType is the index the view was created from, so binder and view always
        // belong to the same entry.
        viewTypes[holder.itemViewType].bind(holder.itemView, items[position])
    }
}
