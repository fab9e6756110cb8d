/*
 * Robolectric tests of AliaAdapter built through AliaAdapterBuilder. Items are shown in a laid-out
 * RecyclerView with the view type each one takes. A recording observer then checks which
 * notifications a change of items sends: DiffUtil updates when a diff element is joined, and one
 * full change without one. A last test checks that elements can leave the builder's core again.
 */
package ua.dralefen.alia.list

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ua.dralefen.alia.core.Alia
import ua.dralefen.alia.list.element.AliaInitialItems
import ua.dralefen.alia.list.element.AliaItemViewType
import ua.dralefen.alia.list.element.AliaItemsType
import ua.dralefen.alia.list.element.diffUtil
import ua.dralefen.alia.list.element.simpleTextViewHolder
import ua.dralefen.alia.list.element.simpleTextViewType
import ua.dralefen.alia.list.element.viewHolder
import ua.dralefen.alia.list.element.viewType
import ua.dralefen.alia.list.stage.AliaAdapter
import ua.dralefen.alia.list.stage.AliaAdapterBuilder

@RunWith(RobolectricTestRunner::class)
class ListTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private val events = mutableListOf<String>()

    /**
     * Records each adapter notification as a short string, so a test can compare the whole
     * sequence.
     */
    private val observer = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() { events += "all" }
        override fun onItemRangeChanged(start: Int, count: Int, payload: Any?) { events += "change $start+$count" }
        override fun onItemRangeInserted(start: Int, count: Int) { events += "insert $start+$count" }
        override fun onItemRangeRemoved(start: Int, count: Int) { events += "remove $start+$count" }
        override fun onItemRangeMoved(from: Int, to: Int, count: Int) { events += "move $from>$to" }
    }

    @Test
    fun viewHoldersShowItemsAndDiffUtilDecidesTheUpdates() {
        // Items are the same when their strings start with the same char, and have the same
        // content when equal, so a1 and a2 are one item with new content.
        val adapter = AliaAdapterBuilder<Any>().apply {
            +simpleTextViewHolder<String>()
            +viewHolder<Int, Button>(viewCreator = { Button(it.parent.context) }, binder = { view, item -> view.text = "#$item" })
            +diffUtil<Any>(areContentTheSame = { old == new }) { old.toString()[0] == new.toString()[0] }
        }.build()
        val list = show(adapter, listOf("a1", 1, "b1", "c1"))
        assertEquals(listOf("TextView a1", "Button #1", "TextView b1", "TextView c1"), list.rows())

        adapter.items = listOf("b1", "a2", 1, "d1")
        // c1 has no partner and is removed, d1 is inserted, a1 to a2 is a change and b1 moves to
        // the front; positions are relative to the list at dispatch time.
        assertEquals(listOf("remove 3+1", "insert 2+1", "change 0+1", "move 3>0"), events)
        assertEquals(listOf("TextView b1", "TextView a2", "Button #1", "TextView d1"), list.rows())
    }

    @Test
    fun viewTypesItemViewTypesAndTheirDiffUtilShowItems() {
        // Long::class.javaObjectType is the boxed class, which isInstance accepts for the boxed 2L
        // in the list.
        val adapter = AliaAdapterBuilder<Any>().apply {
            +simpleTextViewType<String>()
            +viewType<Int, Button>(viewCreator = { Button(context) }, binder = { text = "#$it" })
            +AliaItemViewType(Long::class.javaObjectType, { true }, { TextView(context) }, { text = "L$it" })
            +diffUtil { old, new -> old == new }
        }.build()
        val list = show(adapter, listOf("a", 1, 2L))
        assertEquals(listOf("TextView a", "Button #1", "TextView L2"), list.rows())

        adapter.items = listOf(2L, "a", 3)
        // The Int 1 is removed, 3 is inserted and 2L moves to the front.
        assertEquals(listOf("insert 3+1", "remove 1+1", "move 0>1"), events)
        assertEquals(listOf("TextView L2", "TextView a", "Button #3"), list.rows())
    }

    @Test
    fun conditionPicksTheViewTypeAndAnItemNoneTakesFails() {
        // Checked in joining order, the first type takes only negative Ints, so 2 falls through to
        // the Button type.
        val adapter = AliaAdapterBuilder<Any>().apply {
            +simpleTextViewHolder<Int>(condition = { it < 0 }) { view, item -> view.text = "$item" }
            +viewHolder<Int, Button>(viewCreator = { Button(it.parent.context) }, binder = { view, item -> view.text = "#$item" })
        }.build()
        val list = show(adapter, listOf(-1, 2))
        assertEquals(listOf("TextView -1", "Button #2"), list.rows())

        adapter.items = listOf(-1, "none")
        // Without a diff element, the change of items is one full notification.
        assertEquals(listOf("all"), events)
        // "none" is a String that no view type takes, so asking for its view type throws.
        assertThrows(IllegalArgumentException::class.java) { adapter.getItemViewType(1) }
    }

    @Test
    fun initialItemsAndItemsTypeLeaveTheCoreTheyJoined() {
        val items = AliaInitialItems(listOf("a"))
        val type = AliaItemsType(String::class.java)
        val builder = AliaAdapterBuilder<Any>().apply { +items; +type; -items; -type }
        // Joining and then leaving both elements leaves a core equal to an empty one.
        assertEquals(Alia.Core(), builder.core)
    }

    private fun show(adapter: AliaAdapter<Any>, items: List<Any>): RecyclerView {
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            // Without an item animator, removed rows are not kept for animation, so rows() sees
            // only current items.
            itemAnimator = null
            this.adapter = adapter
        }
        activity.setContentView(list)
        // Items are set before the observer is registered, so the first fill is not recorded.
        adapter.items = items
        list.layOut()
        adapter.registerAdapterDataObserver(observer)
        events.clear()
        return list
    }

    private fun RecyclerView.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 800)
    }

    private fun RecyclerView.rows(): List<String> {
        // Lays out again so pending updates reach the child views; each child is read as a
        // TextView, which a Button also is.
        layOut()
        return (0 until childCount).map { getChildAt(it) as TextView }.map { "${it.javaClass.simpleName} ${it.text}" }
    }
}
