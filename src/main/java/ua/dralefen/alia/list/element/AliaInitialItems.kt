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

            // This element is added to a copy of the existing elements, so the prior core is not
            // mutated and leave removes it again.
            add(this@AliaInitialItems)
        }
        .let(Alia::Core)
}
