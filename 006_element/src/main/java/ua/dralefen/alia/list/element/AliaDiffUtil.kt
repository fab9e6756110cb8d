/*
 * Builds an AliaListDiffUtil from two comparison lambdas. When no item-identity check is given,
 * items match when they are equal by ==.
 */
package ua.dralefen.alia.list.element

import ua.dralefen.alia.list.stage.AliaAdapterBuilder

inline fun <ITEM> AliaAdapterBuilder<in ITEM>.diffUtil(
    noinline areContentTheSame: (old: ITEM, new: ITEM) -> Boolean,
    noinline areItemsTheSame: (old: ITEM, new: ITEM) -> Boolean = { old, new -> old == new })
    : AliaListDiffUtil<ITEM> =
    AliaListDiffUtil(areItemsTheSame, areContentTheSame)
