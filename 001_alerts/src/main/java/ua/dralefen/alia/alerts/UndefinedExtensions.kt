/*
 * Sentinel helpers: each elseIfUndefined overload returns its receiver, or the given default when
 * the receiver is marked undefined.
 */
package ua.dralefen.alia.alerts

import android.view.View
import ua.dralefen.alia.core.Undefined
import ua.dralefen.alia.core.isUndefined as isUndefinedValue

/**
 * Returns the same string literal on every call, so identity checks match; an equal string built
 * elsewhere does not count.
 */
internal val Undefined.CHAR_SEQUENCE: CharSequence get() = "undefined"

// Identity check: only the sentinel instance counts as undefined
internal fun CharSequence.isUndefined(): Boolean {
    return this === Undefined.CHAR_SEQUENCE
}

internal infix fun CharSequence.elseIfUndefined(default: CharSequence): CharSequence {
    return if (isUndefined()) default else this
}

internal infix fun Float.elseIfUndefined(float: Float): Float {
    return if (isUndefinedValue()) float else this
}

internal infix fun Int.elseIfUndefined(int: Int): Int {
    return if (isUndefinedValue()) int else this
}

internal infix fun View.elseIfUndefined(default: View): View {
    // Only a String tag is checked; a view with no tag or a non-String tag is kept.
    return if ((tag as? String)?.isUndefinedValue() == true) default else this
}
