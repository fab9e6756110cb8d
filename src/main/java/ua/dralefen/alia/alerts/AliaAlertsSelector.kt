/*
 * Declares a singleton object named AliaAlerts that has no members or state.
 */
package ua.dralefen.alia.alerts

object AliaAlerts
