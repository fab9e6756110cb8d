/*
 * Robolectric tests that showing an AliaToast applies each field it was given and falls back to a
 * freshly made platform toast's values for the rest. They also check that the context's toast
 * builder shows exactly one toast.
 */
package ua.dralefen.alia.alerts

import android.view.Gravity
import android.view.View
import android.widget.Toast
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import ua.dralefen.alia.core.Alia

@RunWith(RobolectricTestRunner::class)
class ToastTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun showAppliesGivenFieldsAndKeepsThePlatformsForUndefinedOnes() {
        // A plain platform toast whose gravity, offsets and margins are the defaults that unset
        // fields must match.
        val platform = Toast.makeText(context, "", Toast.LENGTH_SHORT)
        // A view tagged with the literal "undefined" is expected to count as not given, so the
        // shown toast has no view.
        val placeholder = View(context).apply { tag = "undefined" }

        val plain = Alia.ALERTS.get(context).show(AliaToast(text = "Plain", view = placeholder))
        assertSame(plain, ShadowToast.getLatestToast())
        assertEquals("Plain", ShadowToast.getTextOfLatestToast())
        assertEquals(Toast.LENGTH_SHORT, plain.duration)
        assertEquals(platform.gravity, plain.gravity)
        assertEquals(platform.xOffset, plain.xOffset)
        assertEquals(platform.yOffset, plain.yOffset)
        assertEquals(platform.horizontalMargin, plain.horizontalMargin)
        assertEquals(platform.verticalMargin, plain.verticalMargin)
        assertNull(plain.view)

        // This tag equals "undefined" but is a separately built string, and the test expects the
        // view to be kept.
        val own = View(context).apply { tag = StringBuilder("undefined").toString() }
        val given = Alia.ALERTS.get(context).show(
            AliaToast(
                text = "Given", duration = AliaToast.Duration.LONG, gravity = Gravity.TOP,
                xOffset = 5, yOffset = 7, horizontalMargin = 0.25f, verticalMargin = 0.5f, view = own
            )
        )
        assertEquals("Given", ShadowToast.getTextOfLatestToast())
        assertEquals(Toast.LENGTH_LONG, given.duration)
        assertEquals(Gravity.TOP, given.gravity)
        assertEquals(5, given.xOffset)
        assertEquals(7, given.yOffset)
        assertEquals(0.25f, given.horizontalMargin)
        assertEquals(0.5f, given.verticalMargin)
        assertSame(own, given.view)
    }

    @Test
    fun contextToastShowsTheToastItBuilt() {
        context.toast { it.text = "Hello" }
        // The shown-toast count of one means toast shows only the toast its block configured.
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals("Hello", ShadowToast.getTextOfLatestToast())
    }
}
