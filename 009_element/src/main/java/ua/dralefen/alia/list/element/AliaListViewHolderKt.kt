/*
 * Extension functions on AliaAdapterBuilder create AliaListViewHolder instances from the item's
 * runtime class (via reified ITEM), a match condition that accepts every item by default, a view
 * factory and a binder. The text variant builds on the layout variant.
 */
package ua.dralefen.alia.list.element

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.annotation.LayoutRes

import ua.dralefen.alia.list.R
import ua.dralefen.alia.list.element.AliaListViewHolder.ViewCreatorParams
import ua.dralefen.alia.list.stage.AliaAdapterBuilder

/**
 * Inflates with attachToRoot false, so the parent only supplies layout params.
 */
inline fun <reified ITEM> AliaAdapterBuilder<in ITEM>.viewHolder(
    @LayoutRes viewResId: Int,
    noinline condition: (ITEM) -> Boolean = { true },
    noinline binder: (View, ITEM) -> Unit = { _, _ -> }
) = AliaListViewHolder(ITEM::class.java, condition, { params: ViewCreatorParams ->
    // Inflates the given layout into the holder's parent
    LayoutInflater.from(params.parent.context).inflate(viewResId, params.parent, false)
}, binder)

/**
 * The binder receives the same VIEW type the creator returns, so callers need no cast.
 */
inline fun <reified ITEM, VIEW : View> AliaAdapterBuilder<in ITEM>.viewHolder(
    noinline viewCreator: (ViewCreatorParams) -> VIEW,
    noinline condition: (ITEM) -> Boolean = { true },
    noinline binder: (VIEW, ITEM) -> Unit = { _, _ -> }
) = AliaListViewHolder(ITEM::class.java, condition, viewCreator, binder)

inline fun <reified ITEM> AliaAdapterBuilder<in ITEM>.simpleTextViewHolder(
    noinline condition: (ITEM) -> Boolean = { true },
    noinline binder: (TextView, ITEM) -> Unit = { tv, item -> },
) = viewHolder(R.layout.simple_text_view, condition) { view, item ->
    view.findViewById<TextView>(R.id.textView).text = item.toString()
    // Runs after the default toString text is set, so a custom binder can overwrite it.
    binder(view.findViewById(R.id.textView), item)
}
