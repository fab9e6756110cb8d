@file:JvmName("AliaAlertsKt")

package ua.dralefen.alia.alerts

import android.content.Context
import ua.dralefen.alia.core.Alia
import ua.dralefen.alia.core.Undefined

/**
 * Always yields the single AliaAlertsSelector object, so Alia.ALERTS.get(context) reads as one
 * chained lookup.
 */
inline val Alia.ALERTS: AliaAlertsSelector
    get() = AliaAlertsSelector

fun AliaAlertsSelector.get(context: Context) = AliaAlerts(context)

val Undefined.CHAR_SEQUENCE: CharSequence
    get() = "undefined"

val Undefined.ALIA_TOAST_DURATION: AliaToast.Duration
    get() = AliaToast.Duration.UNDEFINED

/**
 * A duration of -1 means none was given, the same default that Config uses.
 */
inline fun toast(
    text: CharSequence = Undefined.CHAR_SEQUENCE,
    duration: Int = -1,
    builder: AliaToast.Config.() -> Unit = {}
): AliaToast {
    val config = AliaToast.Config()
    // The builder runs on a fresh Config, so each call starts from the defaults.
    config.apply(builder)

    return AliaToast()
}

fun main() {
   val a = '\uFFFF'

    print(a)

}
