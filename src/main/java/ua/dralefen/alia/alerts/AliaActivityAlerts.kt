package ua.dralefen.alia.alerts

import androidx.appcompat.app.AppCompatActivity

/**
 * The alerts of an activity; dialogs are shown on its supportFragmentManager.
 */
open class AliaActivityAlerts(

    /**
     * The activity whose context and fragment manager are used for the alerts.
     */
    val activity: AppCompatActivity,

) : AliaContextAlerts(context = activity)

/**
 * Builds a new AliaActivityAlerts on every call; nothing is cached, so two calls give two
 * instances.
 */
fun AliaAlerts.get(activity: AppCompatActivity): AliaActivityAlerts {
    return AliaActivityAlerts(activity)
}
