/*
 * Defines one sentinel value for each primitive type and for String, plus nullable extension
 * checks that compare a value with its type's sentinel. A null receiver never equals a sentinel,
 * so every check returns false for null.
 */
package ua.dralefen.alia.core

object Undefined {
    const val STRING: String = "undefined"
    const val CHAR: Char = Char.MAX_VALUE
    const val DOUBLE: Double = -1.0
    const val FLOAT: Float = -1F
    const val LONG: Long = -1L
    const val INT: Int = -1
    const val SHORT: Short = -1
    const val BYTE: Byte = -1
    /**
     * Since the sentinel is false, any false Boolean counts as undefined, just as a real -1 does
     * for the numeric types.
     */
    const val BOOLEAN: Boolean = false
}

// Matches only the sentinel instance itself, not any string with the same content
fun String?.isUndefined(): Boolean {
    return this === Undefined.STRING
}

fun Char?.isUndefined(): Boolean {
    return this == Undefined.CHAR
}

fun Double?.isUndefined(): Boolean {
    return this == Undefined.DOUBLE
}

fun Float?.isUndefined(): Boolean {
    return this == Undefined.FLOAT
}

fun Long?.isUndefined(): Boolean {
    return this === Undefined.LONG
}

fun Int?.isUndefined(): Boolean {
    return this === Undefined.INT
}

fun Short?.isUndefined(): Boolean {
    return this === Undefined.SHORT
}

fun Byte?.isUndefined(): Boolean {
    return this === Undefined.BYTE
}

fun Boolean?.isUndefined(): Boolean {
    return this === Undefined.BOOLEAN
}
