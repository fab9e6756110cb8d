/*
 * areContentTheSame comes first so a trailing lambda fills areItemsTheSame; by default contents
 * always count as unchanged.
 */
@file:JvmName("AliaDiffUtilKt")

package ua.dralefen.alia.list.element

import ua.dralefen.alia.list.stage.AliaAdapterBuilder

inline fun <ITEM> AliaAdapterBuilder<ITEM>.diffUtil(
    noinline areContentTheSame: (ITEM, ITEM) -> Boolean = { _, _ -> true },
    noinline areItemsTheSame: (ITEM, ITEM) -> Boolean,
): AliaDiffUtil<ITEM> = AliaDiffUtil(areItemsTheSame, areContentTheSame)
