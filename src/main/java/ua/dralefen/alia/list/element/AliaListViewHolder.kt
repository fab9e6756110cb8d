package ua.dralefen.alia.list.element

import android.view.View
import android.view.ViewGroup

import ua.dralefen.alia.core.Alia

/**
 * A view type of the adapter: an item takes it when it is a [clazz] instance and [condition]
 * accepts it; [viewCreator] makes the view and [binder] binds the item to it.
 */
class AliaListViewHolder<ITEM, VIEW : View>(
    val clazz: Class<ITEM>,
    val condition: (ITEM) -> Boolean,
    val viewCreator: (ViewCreatorParams) -> VIEW,
    val binder: (VIEW, ITEM) -> Unit,
) : Alia.Element {

    /**
     * @param parent The RecyclerView the view is created for.
     */
    class ViewCreatorParams(val parent: ViewGroup)
}
