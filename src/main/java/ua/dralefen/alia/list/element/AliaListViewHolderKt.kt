@file:JvmName("AliaListViewHolderKt")

package ua.dralefen.alia.list.element

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.annotation.LayoutRes

import ua.dralefen.alia.list.R
import ua.dralefen.alia.list.stage.AliaAdapterBuilder

/**
 * Create a view holder
 *
 * @param viewResId The layout resource ID of a target view item.
 *
 * @param condition A condition to determine whether this view holder should be added
 * to [RecyclerView.Adapter].
 *
 * @param binder A function to bind all components with the data.
 *
 * For other information, see
 * [ua.dralefen.alia.list.element.AliaListViewHolder].
 */
inline fun <reified ITEM> AliaAdapterBuilder<in ITEM>.viewHolder(
    @LayoutRes viewResId: Int,
    noinline condition: (ITEM) -> Boolean = { true },
    noinline binder: (View, ITEM) -> Unit = { _, _ -> },
): AliaListViewHolder<ITEM, View> {
    // The reified ITEM class is passed along so the holder can be chosen by the runtime type of an
    // item, and condition narrows that choice further. Generic arguments are erased, so a
    // List<String> item and a List<Int> item share one class.
    return AliaListViewHolder(
        clazz = ITEM::class.java,
        condition = condition,
        // Inflates the given layout into the parent
        viewCreator = { LayoutInflater.from(it.parent.context).inflate(viewResId, it.parent, false) },
        binder = binder,
    )
}

/**
 * Create a view holder
 *
 * @param viewCreator A function to create a view to be used in [RecyclerView.ViewHolder].
 *
 * @param condition A condition to determine whether this view holder should be added
 *                  to [RecyclerView.Adapter].
 *
 * @param binder A function to bind all components with the data.
 *
 * For more information, see
 * [ua.dralefen.alia.list.element.AliaListViewHolder].
 */
inline fun <reified ITEM, VIEW : View> AliaAdapterBuilder<in ITEM>.viewHolder(
    noinline viewCreator: (parent: AliaListViewHolder.ViewCreatorParams) -> VIEW,
    noinline condition: (ITEM) -> Boolean = { true },
    noinline binder: (VIEW, ITEM) -> Unit = { _, _ -> },
): AliaListViewHolder<ITEM, VIEW> = AliaListViewHolder(
    clazz = ITEM::class.java,
    condition = condition,
    viewCreator = viewCreator,
    binder = binder,
)

/**
 * Create a view holder in which a [TextView] is being inflated and shows the item's text.
 *
 * @param condition A condition to determine whether this view holder should be added
 * to [RecyclerView.Adapter].
 *
 * @param binder A function to bind all components with the data.
 *
 * For more information, see [ua.dralefen.alia.list.element.AliaListViewHolder].
 */
inline fun <reified ITEM> AliaAdapterBuilder<in ITEM>.simpleTextViewHolder(
    noinline condition: (ITEM) -> Boolean = { true },
    noinline binder: (TextView, ITEM) -> Unit = { _, _ -> },
): AliaListViewHolder<ITEM, View> = viewHolder(
    viewResId = R.layout.simple_text_view,
    condition = condition,
    binder = { view, item -> binder(view.findViewById<TextView>(R.id.textView).apply { text = item.toString() }, item) },
)

/**
 * Create an [AliaListDiffUtil].
 *
 * @param areContentTheSame A function which determines whether the contents of two
 * items have the same data. If `false` item will be rebound, if `true` not.
 *
 * See [ua.dralefen.alia.list.element.AliaListDiffUtil.CheckParams].
 *
 * @param areItemsTheSame A function which determines whether two items represent the same item.
 *
 * @return The created [AliaListDiffUtil].
 **/
inline fun <ITEM : Any> AliaAdapterBuilder<in ITEM>.diffUtil(
    noinline areContentTheSame: AliaListDiffUtil.CheckParams<ITEM>.() -> Boolean = { old == new },
    noinline areItemsTheSame: AliaListDiffUtil.CheckParams<ITEM>.() -> Boolean,
): AliaListDiffUtil<ITEM> = AliaListDiffUtil(
    areItemsTheSame = areItemsTheSame,
    areContentTheSame = areContentTheSame,
)
