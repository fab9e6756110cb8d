/*
 * Unit tests of the core: joining elements to and leaving them from a Core, building and staging
 * from it, and which values count as undefined.
 */
package ua.dralefen.alia.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CoreTest {

    private data class Named(val name: String) : Alia.Element

    private val a = Named("a")
    private val b = Named("b")

    private class ListBuilder : Alia.Builder<List<Alia.Element>>(Alia.Core(), { it.elements })

    private class ListStage(override val core: Alia.Core) : Alia.Stage<ListStage>(::ListStage)

    @Test
    fun coreJoinsAndLeavesKeepingOrderDuplicatesAndTheOriginal() {
        val core = Alia.Core(a, b)
        assertEquals(listOf(a, b), core.elements)
        assertEquals(Alia.Core(), Alia.Core.invoke())

        // Joining appends, so a duplicate is kept; a join core gives the same result as core + a.
        val joined = core + a
        assertEquals(listOf(a, b, a), joined.elements)
        assertEquals(joined, a join core)
        // Leaving removes only the first a of [a, b, a], giving [b, a]; leaving an absent element
        // changes nothing.
        assertEquals(listOf(b, a), (joined - a).elements)
        assertEquals(joined - a, a leave joined)
        assertEquals(core, core - Named("c"))
        // Joins and leaves return new cores, so the original still holds [a, b].
        assertEquals(listOf(a, b), core.elements)
    }

    @Test
    fun builderAndStageMakeTheirEntityFromTheCore() {
        // The first -a on an empty core does nothing, the joins give [a, b, a], and the last -a
        // drops the first a.
        val built = ListBuilder().apply {
            -a
            +a
            +b
            +a
            -a
        }.build()
        assertEquals(listOf(b, a), built)

        val stage = ListStage(Alia.Core(a)) + b
        assertEquals(listOf(a, b), stage.core.elements)
        assertEquals(listOf(b), (stage - a).core.elements)
    }

    @Test
    fun onlyTheSentinelsAreUndefined() {
        // The string sentinel counts by identity: an equal string built at run time is not
        // undefined, and neither is null.
        assertTrue(Undefined.STRING.isUndefined())
        assertFalse(StringBuilder("undef").append("ined").toString().isUndefined())
        assertFalse((null as String?).isUndefined())
        // Numbers count only at -1, chars at Char.MAX_VALUE and booleans at false.
        assertTrue(Char.MAX_VALUE.isUndefined())
        assertFalse('a'.isUndefined())
        assertTrue((-1.0).isUndefined())
        assertFalse(0.0.isUndefined())
        assertTrue((-1f).isUndefined())
        assertFalse(1f.isUndefined())
        assertTrue((-1L).isUndefined())
        assertFalse(1L.isUndefined())
        assertTrue((-1).isUndefined())
        assertFalse(0.isUndefined())
        assertTrue((-1).toShort().isUndefined())
        assertFalse(1.toShort().isUndefined())
        assertTrue((-1).toByte().isUndefined())
        assertFalse(1.toByte().isUndefined())
        assertTrue(false.isUndefined())
        assertTrue((1 > 2).isUndefined())
        assertFalse(true.isUndefined())
    }
}
