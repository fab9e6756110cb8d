/*
 * Lets a Core be built straight from listed elements, as in Core(a, b).
 */
package ua.dralefen.alia.core

/**
 * Elements keep their argument order, duplicates included; no arguments gives an empty Core.
 */
operator fun Alia.Core.Companion.invoke(vararg elements: Alia.Element): Alia.Core =
    Alia.Core(elements.toList())
