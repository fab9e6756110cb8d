/*
 * Describes a toast as immutable AliaToast data, with a mutable Config that Context.toast()
 * builders fill in. Both have the same fields and defaults.
 */
package ua.dralefen.alia.alerts

import android.view.View
import android.widget.Toast
import ua.dralefen.alia.core.Undefined

/**
 * Numeric fields default to Undefined.INT and Undefined.FLOAT, so make() substitutes the platform
 * values; view has no default and must always be supplied.
 */
data class AliaToast(
    val text: CharSequence = Undefined.CHAR_SEQUENCE,
    val duration: Duration = Undefined.ALIA_TOAST_DURATION,
    val gravity: Int = Undefined.INT,
    val xOffset: Int = Undefined.INT,
    val yOffset: Int = Undefined.INT,
    val horizontalMargin: Float = Undefined.FLOAT,
    val verticalMargin: Float = Undefined.FLOAT,
    val view: View
) : AliaAlert<Toast> {

    /**
     * The defaults use UNDEFINED, and make() treats it like SHORT.
     */
    sealed class Duration {
        object LONG : Duration()
        object SHORT : Duration()
        object UNDEFINED : Duration()
    }

    /**
     * Config mirrors AliaToast field for field, so Context.toast() copies it across one to one.
     * Here too, view has no default.
     */
    data class Config(
        var text: CharSequence = Undefined.CHAR_SEQUENCE,
        var duration: Duration = Undefined.ALIA_TOAST_DURATION,
        var gravity: Int = Undefined.INT,
        var xOffset: Int = Undefined.INT,
        var yOffset: Int = Undefined.INT,
        var horizontalMargin: Float = Undefined.FLOAT,
        var verticalMargin: Float = Undefined.FLOAT,
        var view: View
    )
}
