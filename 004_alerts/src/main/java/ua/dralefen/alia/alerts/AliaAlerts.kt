/*
 * Turns AliaToast descriptions into Android Toasts. The toast builder fills a mutable Config and
 * copies it into an immutable AliaToast. Indexing Alia.ALERTS with a Context gives an
 * AliaContextAlerts, whose make builds the platform Toast and whose show also displays it.
 */
package ua.dralefen.alia.alerts

import android.content.Context
import android.widget.Toast
import ua.dralefen.alia.core.Alia
import ua.dralefen.alia.core.isUndefined

inline val Alia.ALERTS: AliaAlerts
    get() = AliaAlerts

operator fun AliaAlerts.get(context: Context): AliaContextAlerts =
    AliaContextAlerts(context)

fun toast(builder: AliaToast.Config.() -> Unit = {}): AliaToast {
    val config = AliaToast.Config().apply(builder)
    return with(config) { AliaToast(text, duration, gravity, xOffset, yOffset) }
}

fun main() {}

fun AliaContextAlerts.show(toast: AliaToast): Toast = make(toast).also(Toast::show)

fun AliaContextAlerts.make(toast: AliaToast): Toast {
    val duration = when (toast.duration) {
        AliaToast.Duration.LONG -> Toast.LENGTH_LONG
        AliaToast.Duration.SHORT -> Toast.LENGTH_SHORT
        // An unset duration falls back to the short length.
        AliaToast.Duration.UNDEFINED -> Toast.LENGTH_SHORT
    }
    return Toast.makeText(context, toast.text, duration).apply {
        // Gravity or offsets that isUndefined flags keep the values Toast.makeText already set, so
        // setGravity changes only what the caller gave.
        val gravity = toast.gravity.elseIfUndefined(default = this.gravity)
        val xOffset = toast.xOffset.elseIfUndefined(default = this.xOffset)
        val yOffset = toast.yOffset.elseIfUndefined(default = this.yOffset)
        setGravity(gravity, xOffset, yOffset)
    }
}

private fun Int.elseIfUndefined(default: Int): Int =
    if (isUndefined()) default else this
