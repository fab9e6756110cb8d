/*
 * Function object that sets a dialog builder's request code to 4.
 */
package ua.dralefen.alia.alerts

internal object RequestCode4 : Function1<DialogFragmentBuilder, Unit> {
    override fun invoke(builder: DialogFragmentBuilder) {
        builder.requestCode = 4
    }
}
