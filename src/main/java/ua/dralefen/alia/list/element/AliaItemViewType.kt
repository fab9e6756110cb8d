/*
 * Pairs an item class and a condition with a view creator, which works from a context, an inflater
 * and an optional parent, and with a binder that fills the created view from one item.
 */
package ua.dralefen.alia.list.element

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ua.dralefen.alia.core.Alia

class AliaItemViewType<ITEM, VIEW : View>(
    val itemClass: Class<ITEM>,
    val condition: (ITEM) -> Boolean,
    val viewCreator: ViewCreatorParams.() -> VIEW,
    val binder: VIEW.(ITEM) -> Unit,
) : Alia.Element {

    class ViewCreatorParams(
        val context: Context,
        val inflater: LayoutInflater,
        val root: ViewGroup?,
    )
}
