/*
 * Builds dialog fragments through a small DSL whose helpers write into the fragment's arguments
 * Bundle and set its layout and content callback. dialogFragment creates a DialogFragmentForResult
 * with an empty Bundle and runs the builder block on it, and with applies another block to an
 * existing dialog. The request code and named values live in that Bundle, where the content
 * callback and dismissWithResult read them back. show puts a dialog on an activity's support
 * fragment manager.
 */
package ua.dralefen.alia.alerts

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import ua.dralefen.alia.core.Alia

fun AliaDialogFragment.with(builder: DialogFragmentBuilder.() -> Unit): DialogFragment {
    // The receiver must actually be a DialogFragmentForResult, otherwise this cast throws
    // ClassCastException.
    return apply { DialogFragmentBuilder(this as DialogFragmentForResult).builder() }
}

private operator fun Unit.unaryMinus() {}

@Suppress("UNCHECKED_CAST", "DEPRECATION")
private fun <T> DialogFragmentForResult.argument(key: String): DialogFragmentBuilder.Argument<T> {
    // Reads the value from the arguments Bundle at call time and casts it unchecked to T, so a
    // wrong T only fails where the value is used.
    return DialogFragmentBuilder.Argument(key, requireArguments().get(key) as T)
}

private fun DialogFragmentBuilder.createView(layout: Int, content: DialogFragmentForResult.(View) -> Unit) {
    fragment.layout = layout
    fragment.content = content
}

private fun DialogFragmentBuilder.arguments(vararg map: Pair<String, Any>) {
    // putAll overwrites matching keys, so a later call replaces values set by an earlier one.
    fragment.requireArguments().putAll(bundleOf(*map))
}

/**
 * Sets the fragment result keyed by the request code as a string, with resultCode under
 * "resultCode", on the dialog's fragment manager, then dismisses the dialog.
 */
fun DialogFragmentForResult.dismissWithResult(resultCode: Int) {
    // The request code becomes the result key as text; with requestCode = 1 the key is "1", and if
    // none was set getInt yields 0, giving "0".
    val requestKey = requireArguments().getInt(REQUEST_CODE).toString()
    parentFragmentManager.setFragmentResult(requestKey, bundleOf(RESULT_CODE to resultCode))
    dismiss()
}

fun dialogFragment(builder: DialogFragmentBuilder.() -> Unit): AliaDialogFragment {
    // The Bundle must exist before the builder runs, since requestCode and arguments call
    // requireArguments, which throws when arguments are null.
    return DialogFragmentForResult().apply { arguments = Bundle() }.with(builder)
}

fun <T> DialogFragmentBuilder.argument(value: Pair<String, T>): DialogFragmentBuilder.Argument<T> =
    DialogFragmentBuilder.Argument(value.first, value.second)

fun DialogFragmentBuilder.argument(key: String) {
    fragment.requireArguments().putString(key, null)
}

fun AliaActivityAlerts.show(dialog: AliaDialogFragment): DialogFragment {
    dialog.show(activity.supportFragmentManager, null)
    return dialog
}

private fun AliaDialogFragment.using(action: () -> Unit) {
    TODO("not implemented")
}

private const val REQUEST_CODE = "requestCode"

private const val RESULT_CODE = "resultCode"

internal var DialogFragmentBuilder.requestCode: Int
    get() = fragment.requireArguments().getInt(REQUEST_CODE)
    set(value) = fragment.requireArguments().putInt(REQUEST_CODE, value)

private val View.titleTextView: TextView
    get() = findViewById(R.id.titleTextView)

private val View.messageTextView: TextView
    get() = findViewById(R.id.messageTextView)

private val View.positiveButton: TextView
    get() = findViewById(R.id.positiveButton)

val AppCompatActivity.alerts: AliaActivityAlerts get() = Alia.ALERTS.get(this)

fun dialogFragmentUsage(context: Context, activity: AppCompatActivity) {
    Alia.ALERTS.get(activity)
        .show(dialogFragment {
            requestCode = 1
            argument("oldRequestCode")
            -Unit
            val title = argument("title" to "Hello, World!")
            val message = argument("message" to "Are you ready for Alia dialogs?")
            createView(R.layout.support_simple_spinner_dropdown_item) {
                it.titleTextView.text = extract(title)
                it.messageTextView.text = extract(message)
                it.positiveButton.setOnClickListener { dismissWithResult(3) }
            }
        })
    Alia.ALERTS.get(activity)
        .show(dialogFragment {
            requestCode = 2
            arguments("title" to "Hello, World!", "message" to "Are you ready for Alia dialogs?")
            createView(R.layout.support_simple_spinner_dropdown_item) {
                // Inside the content callback the receiver is the fragment, so argument(key)
                // resolves to the private reader that looks the key up in the Bundle.
                it.titleTextView.text = extract(argument("title"))
                it.messageTextView.text = extract(argument("message"))
                it.positiveButton.setOnClickListener { dismissWithResult(3) }
            }
        })
    // makes a reusable dialog fragment with the help of a fun
    fun greeting(title: String, message: String): AliaDialogFragment =
        dialogFragment {
            arguments("title" to title, "message" to message)
            createView(R.layout.support_simple_spinner_dropdown_item) {
                it.titleTextView.text = extract(argument("title"))
                it.messageTextView.text = extract(argument("message"))
                it.positiveButton.setOnClickListener { dismissWithResult(3) }
            }
        }
    activity.alerts
        .show(greeting("Hello, World!", "Are you ready for Alia dialogs?").with {
            requestCode = 3
        })
    activity.alerts
        .show(greeting("", "").with {
            // Because putAll replaces keys, the empty title and message given to greeting become
            // "Litost" and the second text.
            arguments("title" to "Litost", "message" to "... is melancholy at the resulting ...")
        })
}
