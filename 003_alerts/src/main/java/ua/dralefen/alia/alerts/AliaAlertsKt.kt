/*
 * Gives top-level helpers for alerts: an ALERTS accessor on Alia, a get that wraps a Context,
 * defaults on Undefined, and a toast builder. The toast function puts its arguments into a mutable
 * Config, runs the caller's lambda on it, and then turns the Int duration into the sealed
 * Duration.
 */
@file:JvmName("AliaAlertsKt")

package ua.dralefen.alia.alerts

import android.content.Context
import android.widget.Toast
import ua.dralefen.alia.core.Alia
import ua.dralefen.alia.core.Undefined

inline val Alia.ALERTS: AliaAlertsSelector
    get() = AliaAlertsSelector

fun AliaAlertsSelector.get(context: Context) = AliaAlerts(context)

val Undefined.CHAR_SEQUENCE: CharSequence
    get() = "undefined"

val Undefined.ALIA_TOAST_DURATION: AliaToast.Duration
    get() = AliaToast.Duration.UNDEFINED

inline fun toast(
    text: CharSequence = Undefined.CHAR_SEQUENCE,
    duration: Int = -1,
    builder: AliaToast.Config.() -> Unit = {}
): AliaToast {
    val config = AliaToast.Config(text, duration)
    // The builder runs on a fresh Config, so each call starts from the given values.
    config.apply(builder)

    // Only the two Toast constants map to a real duration. Any other value, including the default
    // -1, gives UNDEFINED; for example, duration = 5 gives Duration.UNDEFINED.
    return AliaToast(config.text, when (config.duration) {
        Toast.LENGTH_LONG -> AliaToast.Duration.LONG
        Toast.LENGTH_SHORT -> AliaToast.Duration.SHORT
        else -> AliaToast.Duration.UNDEFINED
    })
}

fun main() {
   val a = '\uFFFF'

    print(a)

}
