/*
 * Holds two notification channel definitions, built by notificationChannel from an id and a block
 * that sets name and importance.
 */
package ua.dralefen.alia.alerts

import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Requires API 26, so callers must check the SDK level before using these channels.
 */
@RequiresApi(Build.VERSION_CODES.O)
object NotificationChannels {

    val DEBUG: AliaNotificationChannel = notificationChannel(id = "Debug") {
        name = "Debug channel"
        importance = NotificationManager.IMPORTANCE_HIGH
    }

    val SYSTEM: AliaNotificationChannel = notificationChannel(id = "System") {
        name = "System channel"
        importance = NotificationManager.IMPORTANCE_LOW
    }
}
