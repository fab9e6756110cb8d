/*
 * Builds AliaViewType values inside an AliaAdapterBuilder scope, recording the reified item class
 * alongside a condition, a view creator and a binder. The layout-based and text variants both end
 * in the general viewCreator variant.
 */
package ua.dralefen.alia.list.element

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import ua.dralefen.alia.list.R
import ua.dralefen.alia.list.stage.AliaAdapterBuilder

/**
 * Inflates with attachToRoot false from the receiver's inflater and root; by default every item
 * matches and binding does nothing.
 */
inline fun <reified ITEM : Any> AliaAdapterBuilder<in ITEM>.viewType(
    @LayoutRes viewResId: Int,
    noinline condition: (ITEM) -> Boolean = { true },
    noinline binder: View.(item: ITEM) -> Unit = {},
): AliaViewType<ITEM, View> =
    viewType(
        viewCreator = { inflater.inflate(viewResId, root, false) },
        condition = condition,
        binder = binder,
    )

/**
 * Reified ITEM supplies itemClass; the lambdas are noinline because they are stored.
 */
inline fun <reified ITEM : Any, VIEW : View> AliaAdapterBuilder<in ITEM>.viewType(
    noinline viewCreator: AliaViewType.ViewCreatorParams.() -> VIEW,
    noinline condition: (ITEM) -> Boolean = { true },
    noinline binder: VIEW.(item: ITEM) -> Unit = {},
): AliaViewType<ITEM, VIEW> =
    AliaViewType(
        itemClass = ITEM::class.java,
        condition = condition,
        viewCreator = viewCreator,
        binder = binder,
    )

/**
 * The text is first set to toString(), so the caller's binder runs afterwards and can overwrite
 * it.
 */
inline fun <reified ITEM : Any> AliaAdapterBuilder<in ITEM>.simpleTextViewType(
    noinline condition: (ITEM) -> Boolean = { true },
    noinline binder: TextView.(item: ITEM) -> Unit = {},
): AliaViewType<ITEM, View> =
    viewType<ITEM>(
        viewResId = R.layout.simple_text_view,
        condition = condition,
        binder = {
            findViewById<TextView>(R.id.textView).text = it.toString()
            findViewById<TextView>(R.id.textView).binder(it)
        },
    )
