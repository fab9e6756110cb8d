/*
 * Adds undefined markers for CharSequence and toast Duration. Both checks compare by identity, so
 * an equal but distinct string is not undefined.
 */
package ua.dralefen.alia.alerts

import ua.dralefen.alia.core.Undefined

val Undefined.CHAR_SEQUENCE: CharSequence get() = Undefined.STRING

fun CharSequence.isUndefined(): Boolean = this === Undefined.CHAR_SEQUENCE

val Undefined.ALIA_TOAST_DURATION: AliaToast.Duration
    get() = AliaToast.Duration.UNDEFINED

fun AliaToast.Duration.isUndefined(): Boolean {
    return this === Undefined.ALIA_TOAST_DURATION
}
