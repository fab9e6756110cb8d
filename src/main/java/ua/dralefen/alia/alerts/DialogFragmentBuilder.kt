package ua.dralefen.alia.alerts

/**
 * The receiver of dialogFragment and with; every call works on the one fragment it holds.
 */
class DialogFragmentBuilder(internal val fragment: DialogFragmentForResult) {

    /**
     * A value under key in the fragment's arguments, read back with extract.
     */
    class Argument<T>(val key: String, val value: T)
}
