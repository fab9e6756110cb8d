package ua.dralefen.alia.list.stage

import ua.dralefen.alia.core.Alia

/**
 * The receiver of the element functions: join elements with `+element`, then `build()` the adapter.
 */
class AliaAdapterBuilder<ITEM>(core: Alia.Core = Alia.Core()) :
    Alia.Builder<AliaAdapter<ITEM>>(core, { AliaAdapter(it) })
