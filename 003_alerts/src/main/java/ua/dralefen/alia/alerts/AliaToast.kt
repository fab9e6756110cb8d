/*
 * Holds a toast's text and a sealed duration, plus the mutable Config that toast() fills in before
 * it converts.
 */
package ua.dralefen.alia.alerts

import ua.dralefen.alia.core.Undefined

data class AliaToast(
    val text: CharSequence = Undefined.CHAR_SEQUENCE,
    val duration: Duration = Undefined.ALIA_TOAST_DURATION
) {
    sealed class Duration {
        object UNDEFINED : Duration()
        object LONG : Duration()
        object SHORT : Duration()
    }

    /**
     * The defaults match toast()'s parameters, and a duration of -1 becomes Duration.UNDEFINED.
     */
    data class Config(
        var text: CharSequence = Undefined.CHAR_SEQUENCE,
        var duration: Int = -1
    )
}
