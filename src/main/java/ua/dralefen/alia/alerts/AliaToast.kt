package ua.dralefen.alia.alerts

import android.view.View
import android.widget.Toast
import ua.dralefen.alia.core.Undefined

/**
 * Numeric fields default to -1 as their undefined marker, so make() substitutes the platform
 * values; view has no default and must always be supplied.
 */
data class AliaToast(
    val text: CharSequence = Undefined.CHAR_SEQUENCE,
    val duration: Duration = Undefined.ALIA_TOAST_DURATION,
    val gravity: Int = -1,
    val xOffset: Int = -1,
    val yOffset: Int = -1,
    val horizontalMargin: Float = -1f,
    val verticalMargin: Float = -1f,
    val view: View
) : AliaAlert<Toast> {

    sealed class Duration {
        object LONG : Duration()
        object SHORT : Duration()
        object UNDEFINED : Duration()
    }

    /**
     * Mutable mirror of AliaToast with the same defaults, filled in by the toast builder lambda.
     */
    data class Config(
        var text: CharSequence = Undefined.CHAR_SEQUENCE,
        var duration: Duration = Undefined.ALIA_TOAST_DURATION,
        var gravity: Int = -1,
        var xOffset: Int = -1,
        var yOffset: Int = -1,
        var horizontalMargin: Float = -1f,
        var verticalMargin: Float = -1f,
        var view: View
    )
}
