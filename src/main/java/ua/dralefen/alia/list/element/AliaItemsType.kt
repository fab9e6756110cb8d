/*
 * Element that records the class of a list's items. Joining copies the core's elements, throws if
 * an AliaItemsType is already present, and then appends this one.
 */
package ua.dralefen.alia.list.element

import ua.dralefen.alia.core.Alia

internal class AliaItemsType<out ITEM>(
    val type: Class<@UnsafeVariance ITEM>
) : Alia.Element {

    override fun join(core: Alia.Core): Alia.Core = core.elements
        .toMutableList()
        .apply {
            if (any { it is AliaItemsType<*> })
                throw RuntimeException("Alia items type has already set. It can be set only once.")

            add(this@AliaItemsType)
        }
        .let(Alia::Core)
}
