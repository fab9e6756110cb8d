/*
 * Robolectric tests for the alerts package. A usage of dialogFragment must add four result dialogs
 * with the expected request codes, texts and results. The with call must give a dialog its request
 * code, alerts must report their host activity as context, and created notification channels must
 * keep their names and importances.
 */
package ua.dralefen.alia.alerts

import android.app.NotificationManager
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.dralefen.alia.core.Alia

@RunWith(RobolectricTestRunner::class)
class DialogTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun usageShowsDialogsThatDeliverTheirResult() {
        val results = mutableListOf<Pair<String, Int>>()
        for (key in listOf("0", "1", "2", "3")) {
            // The listeners exist before any dialog does, one per request key, and record each
            // result code with the key it came back under.
            activity.supportFragmentManager.setFragmentResultListener(key, activity) { requestKey, bundle ->
                results += requestKey to bundle.getInt("resultCode")
            }
        }
        dialogFragmentUsage(activity, activity)
        // Idling the main looper runs the pending fragment transactions, so the dialogs are added
        // and their views are created.
        shadowOf(Looper.getMainLooper()).idle()

        val dialogs = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragmentForResult>()
        // The dialogs are expected in fragment-manager order, with request codes 1, 2, 3 and then
        // 0.
        assertEquals(listOf(1, 2, 3, 0), dialogs.map { it.requireArguments().getInt("requestCode") })
        assertTrue(dialogs[0].requireArguments().containsKey("oldRequestCode"))
        val greeting = "Hello, World!" to "Are you ready for Alia dialogs?"
        assertEquals(
            listOf(greeting, greeting, greeting, "Litost" to "... is melancholy at the resulting ..."),
            dialogs.map { it.text(R.id.titleTextView) to it.text(R.id.messageTextView) },
        )
        // Each positive-button click must dismiss its dialog and, once the looper idles, deliver
        // result code 3 under the dialog's request code as key.
        for (dialog in dialogs) {
            dialog.requireView().findViewById<TextView>(R.id.positiveButton).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(dialog.isAdded)
        }
        assertEquals(listOf("1" to 3, "2" to 3, "3" to 3, "0" to 3), results)
    }

    @Test
    fun withRequestCode4TheDialogHasRequestCode4() {
        val dialog = dialogFragment {}.with(RequestCode4)
        assertEquals(4, dialog.requireArguments().getInt("requestCode"))
    }

    @Test
    fun alertsHoldTheirActivityAndFragmentContext() {
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
        // After commitNow the fragment is attached, so its alerts take the hosting activity as
        // context.
        assertSame(activity, AliaFragmentAlerts(fragment).context)
        assertSame(activity, activity.alerts.activity)
        assertSame(activity, Alia.ALERTS.get(activity).context)
    }

    @Test
    fun notificationChannelsAreCreated() {
        activity.alerts.createNotificationChannel(NotificationChannels.DEBUG)
        activity.alerts.createNotificationChannel(NotificationChannels.SYSTEM)
        val manager = activity.getSystemService(NotificationManager::class.java)
        val channels = manager.notificationChannels.associate { it.id to (it.name to it.importance) }
        // The map must hold exactly these two entries, so no other channel may exist on the
        // manager.
        assertEquals(
            mapOf(
                "Debug" to ("Debug channel" to NotificationManager.IMPORTANCE_HIGH),
                "System" to ("System channel" to NotificationManager.IMPORTANCE_LOW),
            ),
            channels,
        )
    }

    private fun DialogFragmentForResult.text(id: Int) =
        requireView().findViewById<TextView>(id).text.toString()
}
