package ua.dralefen.alia.alerts

/**
 * An alert that is shown as the platform's T, such as a Toast.
 */
interface AliaAlert<T>
