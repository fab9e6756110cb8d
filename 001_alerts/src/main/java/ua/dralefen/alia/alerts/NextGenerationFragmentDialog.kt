package ua.dralefen.alia.alerts

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import ua.dralefen.alia.core.Alia

fun AliaDialogFragment.with(builder: DialogFragmentBuilder.() -> Unit): DialogFragment {
    TODO("not implemented")
}

private operator fun Unit.unaryMinus() {}

/**
 * Inside createView the receiver is DialogFragmentForResult, so argument("title") goes through
 * this overload and returns an Argument that extract can read.
 */
private fun <T> DialogFragmentForResult.argument(key: String): DialogFragmentBuilder.Argument<T> {
    TODO()
}

private fun DialogFragmentBuilder.createView(layout: Int, content: DialogFragmentForResult.(View) -> Unit) {}

private fun DialogFragmentBuilder.arguments(vararg map: Pair<String, Any>) {}

fun DialogFragmentForResult.dismissWithResult(resultCode: Int) {
    TODO()
}

fun dialogFragment(builder: DialogFragmentBuilder.() -> Unit): AliaDialogFragment {
    TODO()
}

/**
 * Wraps the pair as an Argument holding both key and value, so extract can later read the value
 * typed as T.
 */
fun <T> DialogFragmentBuilder.argument(value: Pair<String, T>): DialogFragmentBuilder.Argument<T> =
    DialogFragmentBuilder.Argument(value.first, value.second)

fun DialogFragmentBuilder.argument(key: String) {
    TODO()
}

fun AliaActivityAlerts.show(dialog: AliaDialogFragment): DialogFragment {
    TODO()
}

private fun AliaDialogFragment.using(action: () -> Unit) {
    TODO("not implemented")
}

private var DialogFragmentBuilder.requestCode: Int
    get() = TODO()
    set(value) = TODO()

private val View.titleTextView: TextView
    get() = TODO()

private val View.messageTextView: TextView
    get() = TODO()

private val View.positiveButton: TextView
    get() = TODO()

val AppCompatActivity.alerts: AliaActivityAlerts get() = Alia.ALERTS.get(this)

fun dialogFragmentUsage(context: Context, activity: AppCompatActivity) {
    Alia.ALERTS.get(activity)
        .show(dialogFragment {
            requestCode = 1
            // The key-only argument overload returns Unit, so nothing is bound here, unlike the
            // Pair overload, which returns an Argument.
            argument("oldRequestCode")
            -Unit
            val title = argument("title" to "Hello, World!")
            val message = argument("message" to "Are you ready for Alia dialogs?")
            createView(R.layout.support_simple_spinner_dropdown_item) {
                it.titleTextView.text = extract(title)
                it.messageTextView.text = extract(message)
                // The result code 3 is passed on to the caller when the positive button is tapped.
                it.positiveButton.setOnClickListener { dismissWithResult(3) }
            }
        })
    Alia.ALERTS.get(activity)
        .show(dialogFragment {
            requestCode = 2
            arguments("title" to "Hello, World!", "message" to "Are you ready for Alia dialogs?")
            createView(R.layout.support_simple_spinner_dropdown_item) {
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
    // The result of with is discarded here, so this dialog is built but never shown.
    greeting("", "").with {
        arguments("title" to "Litost", "message" to "... is melancholy at the resulting ...")
    }
}
