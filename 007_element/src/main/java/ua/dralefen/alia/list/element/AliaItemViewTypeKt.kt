/*
 * Builder extensions that create AliaItemViewType entries, using the reified ITEM to record the
 * item class at runtime. The layout variant builds its view by inflating a resource, and
 * simpleTextViewType builds on that variant with a text row layout. Every condition defaults to
 * accepting any item.
 */
@file:JvmName("AliaItemViewTypeKt")

package ua.dralefen.alia.list.element

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import ua.dralefen.alia.list.R
import ua.dralefen.alia.list.stage.AliaAdapterBuilder

/**
 * The inflater and root come from the ViewCreatorParams receiver, and passing false leaves
 * attaching the inflated view to the parent.
 */
inline fun <reified ITEM> AliaAdapterBuilder<ITEM>.itemViewType(
    @LayoutRes viewResId: Int,
    noinline condition: (ITEM) -> Boolean = { true },
    noinline binder: View.(ITEM) -> Unit = {},
): AliaItemViewType<ITEM, View> = AliaItemViewType(
    ITEM::class.java,
    condition,
    { inflater.inflate(viewResId, root, false) },
    binder
)

/**
 * A plain one-argument creator is accepted where a ViewCreatorParams receiver lambda is expected,
 * since Kotlin treats both function types alike.
 */
inline fun <reified ITEM, VIEW : View> AliaAdapterBuilder<ITEM>.itemViewType(
    noinline viewCreator: (AliaItemViewType.ViewCreatorParams) -> VIEW,
    noinline condition: (ITEM) -> Boolean = { true },
    noinline binder: VIEW.(ITEM) -> Unit = {},
) =
    AliaItemViewType(ITEM::class.java, condition, viewCreator, binder)

// Shows the item's toString() in a plain text row, then runs the custom binder on that TextView.
inline fun <reified ITEM> AliaAdapterBuilder<ITEM>.simpleTextViewType(
    noinline condition: (ITEM) -> Boolean = { true },
    noinline binder: TextView.(ITEM) -> Unit = {},
) = itemViewType(
    viewResId = R.layout.simple_text_view,
    condition = condition,
    binder = {
        findViewById<TextView>(R.id.textView)
            .text = it.toString()
        binder.invoke(findViewById(R.id.textView), it)
    }
)
