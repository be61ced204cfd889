/*
 * Callback that BaseDialogFragment invokes after its dialog is dismissed.
 */
package dialog

interface DismissListener {
    fun dismiss()
}
