package ua.dralefen.alia.alerts

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * A notification channel with its id, name and importance; the name defaults to the id.
 */
class AliaNotificationChannel(val id: String) {
    /**
     * Without an explicit name, the channel shows its id as its name.
     */
    var name: CharSequence = id
    var importance: Int = NotificationManager.IMPORTANCE_DEFAULT
}

/**
 * The builder runs after the defaults are set, so it can override name and importance.
 */
fun notificationChannel(id: String, builder: AliaNotificationChannel.() -> Unit): AliaNotificationChannel {
    return AliaNotificationChannel(id).apply(builder)
}

/**
 * Creates the channel with the system's NotificationManager.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun AliaContextAlerts.createNotificationChannel(channel: AliaNotificationChannel) {
    // NotificationChannel exists only from API 26, which the annotation requires of every caller.
    context.getSystemService(NotificationManager::class.java)
        .createNotificationChannel(NotificationChannel(channel.id, channel.name, channel.importance))
}
