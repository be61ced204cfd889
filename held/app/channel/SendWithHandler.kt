/*
 * Wraps Send so that an element which is successfully removed goes to onUndelivered, together with
 * the continuation's context.
 */
package app.channel

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.internal.callUndeliveredElement

internal class SendWithHandler<E>(
    pollResult: E,
    cont: CancellableContinuation<Unit>,
    @JvmField val onUndelivered: (E) -> Unit
) : Send<E>(pollResult, cont) {

    override fun callHandler() { onUndelivered.callUndeliveredElement(element, cont.context) }

    // A removed element is handed to the undelivered handler
    override fun remove(): Boolean {
        // A failed base removal returns false and skips the handler.
        if (!super.remove()) return false
        callHandler()
        return true
    }
}
