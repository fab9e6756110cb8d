package ua.dralefen.alia.alerts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * Inflates the layout given to createView and runs its content on the view, with this fragment as
 * the receiver.
 */
class DialogFragmentForResult : DialogFragment() {

    /**
     * Stays 0 until createView sets it; onCreateView inflates whatever id it holds.
     */
    internal var layout: Int = 0

    internal var content: DialogFragmentForResult.(View) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // content runs on the freshly inflated view before onCreateView returns it.
        return inflater.inflate(layout, container, false).also { content(it) }
    }

    /**
     * Returns the value captured in the Argument; the fragment's arguments Bundle is not read
     * here.
     */
    fun <T> extract(argument: DialogFragmentBuilder.Argument<T>): T = argument.value
}
