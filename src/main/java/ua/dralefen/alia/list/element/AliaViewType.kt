/*
 * Element for one view type: its item class and condition pick it, viewCreator builds the view
 * from the context, the inflater and an optional parent, and binder fills the view from an item.
 */
package ua.dralefen.alia.list.element

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ua.dralefen.alia.core.Alia

class AliaViewType<out ITEM, VIEW : View>(
    val itemClass: Class<@UnsafeVariance ITEM>,
    val condition: (@UnsafeVariance ITEM) -> Boolean,
    val viewCreator: (ViewCreatorParams) -> VIEW,
    val binder: (VIEW, @UnsafeVariance ITEM) -> Unit
) : Alia.Element {

    class ViewCreatorParams(
        val context: Context,
        val inflater: LayoutInflater,
        val root: ViewGroup?
    )
}
