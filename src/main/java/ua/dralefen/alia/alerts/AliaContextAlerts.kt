/*
 * Holds the Context that the alert extension functions build toasts with.
 */
package ua.dralefen.alia.alerts

import android.content.Context

open class AliaContextAlerts(val context: Context)
