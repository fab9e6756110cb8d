package ua.dralefen.alia.alerts

import androidx.fragment.app.DialogFragment

/**
 * What dialogFragment returns and show takes; with gives it back as any DialogFragment.
 */
typealias AliaDialogFragment = DialogFragment
