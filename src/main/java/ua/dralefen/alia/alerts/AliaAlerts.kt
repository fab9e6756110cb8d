/*
 * Turns an AliaToast description into a platform Toast. make() builds the Toast with makeText,
 * then replaces each field still marked undefined with the value that new Toast already holds.
 * show() calls make() and shows the result. Context.toast() lets a lambda fill a mutable Config,
 * copies it into an AliaToast and sends it through show().
 */
package ua.dralefen.alia.alerts

import android.content.Context
import android.view.View
import android.widget.Toast
import ua.dralefen.alia.core.Alia
import ua.dralefen.alia.core.Undefined
import ua.dralefen.alia.core.isUndefined

val Alia.ALERTS: AliaAlerts
    get() = AliaAlerts

/**
 * Each call wraps the context in a new AliaContextAlerts; nothing is cached.
 */
fun AliaAlerts.get(context: Context): AliaContextAlerts {
    return AliaContextAlerts(context)
}

/**
 * The builder mutates a Config seeded with the placeholder view; the resulting AliaToast is made
 * and shown with this Context's alerts.
 */
fun Context.toast(builder: (AliaToast.Config) -> Unit = {}) {
    // Placeholder view tagged as undefined, so make() falls back to the system toast view
    val view = View(this).apply { tag = Undefined.STRING }
    val config = AliaToast.Config(view = view)
    // The builder runs before the copy, so every field it sets reaches the AliaToast, including a
    // replacement view.
    builder(config)
    Alia.ALERTS.get(this).show(AliaToast(
        text = config.text, duration = config.duration, gravity = config.gravity,
        xOffset = config.xOffset, yOffset = config.yOffset,
        horizontalMargin = config.horizontalMargin, verticalMargin = config.verticalMargin,
        view = config.view
    ))
}

fun main() {}

fun AliaContextAlerts.show(toast: AliaToast): Toast {
    return make(toast).apply { show() }
}

fun AliaContextAlerts.make(toast: AliaToast): Toast {
    // Both SHORT and UNDEFINED map to LENGTH_SHORT; the when is exhaustive over the sealed
    // Duration.
    val length = when (toast.duration) {
        AliaToast.Duration.LONG -> Toast.LENGTH_LONG
        AliaToast.Duration.SHORT -> Toast.LENGTH_SHORT
        AliaToast.Duration.UNDEFINED -> Toast.LENGTH_SHORT
    }
    // The platform toast is created first so that its own gravity, offsets, margins and view can
    // serve as fallbacks below. For example, gravity Undefined.INT becomes androidToast.gravity,
    // while an xOffset of 40 stays 40.
    val androidToast = Toast.makeText(context, toast.text, length)
    val gravity = toast.gravity.elseIfUndefined(androidToast.gravity)
    val xOffset = toast.xOffset.elseIfUndefined(androidToast.xOffset)
    val yOffset = toast.yOffset.elseIfUndefined(androidToast.yOffset)
    val horizontalMargin = toast.horizontalMargin.elseIfUndefined(androidToast.horizontalMargin)
    val verticalMargin = toast.verticalMargin.elseIfUndefined(androidToast.verticalMargin)
    val view = toast.view.elseIfUndefined(androidToast.view)
    return androidToast.apply {
        setGravity(gravity, xOffset, yOffset)
        setMargin(horizontalMargin, verticalMargin)
        setView(view)
    }
}

private fun Int.elseIfUndefined(other: Int): Int {
    return if (isUndefined()) other else this
}

private fun Float.elseIfUndefined(other: Float): Float {
    return if (isUndefined()) other else this
}

/**
 * A view counts as undefined only when its tag is a String that isUndefined() accepts. A view with
 * any other tag, or with no tag, is used as given.
 */
private fun View.elseIfUndefined(other: View?): View? {
    val tagText = tag as? String
    return if (tagText != null && tagText.isUndefined()) other else this
}
