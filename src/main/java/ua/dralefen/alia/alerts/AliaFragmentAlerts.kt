package ua.dralefen.alia.alerts

import androidx.fragment.app.Fragment

/**
 * Calls requireContext at construction, so fragment must already be attached.
 */
open class AliaFragmentAlerts(

    /**
     * The fragment whose context is used for the alerts.
     */
    val fragment: Fragment,

) : AliaContextAlerts(context = fragment.requireContext())
