package ua.dralefen.alia.list.element

import ua.dralefen.alia.core.Alia

internal class AliaInitialItems<out ITEM>(
    val items: List<ITEM>
) : Alia.Element {

    override fun join(core: Alia.Core): Alia.Core = core.elements
        .toMutableList()
        .apply {
            // Initial items may be joined only once per core; a second join throws instead of
            // replacing.
            if (any { it is AliaInitialItems<*> })
                throw IllegalArgumentException("Alia initial items have already set")

            // A fresh copy is added and the existing elements kept, so the prior core is not
            // mutated.
            add(AliaInitialItems(items))
        }
        .let(Alia::Core)
}
