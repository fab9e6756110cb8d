/*
 * Holds an Android Context; AliaAlertsSelector.get builds one from the context a caller passes in.
 */
package ua.dralefen.alia.alerts

import android.content.Context

class AliaAlerts(val context: Context)
