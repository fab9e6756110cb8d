/*
 * Holds the immutable toast description, a closed set of durations, and the mutable Config that
 * the toast builder fills before copying its fields across.
 */
package ua.dralefen.alia.alerts

import android.widget.Toast
import ua.dralefen.alia.core.Undefined

data class AliaToast(
    val text: CharSequence = Undefined.CHAR_SEQUENCE,
    val duration: Duration = Undefined.ALIA_TOAST_DURATION,
    val gravity: Int = -1,
    val xOffset: Int = -1,
    val yOffset: Int = -1
) : AliaAlert<Toast> {

    /**
     * Sealed, so the when in make must cover every case.
     */
    sealed class Duration {
        object LONG : Duration()
        object SHORT : Duration()
        object UNDEFINED : Duration()
    }

    data class Config(
        var text: CharSequence = Undefined.CHAR_SEQUENCE,
        var duration: Duration = Undefined.ALIA_TOAST_DURATION,
        var gravity: Int = -1,
        var xOffset: Int = -1,
        var yOffset: Int = -1
    )

}
