/*
 * Defines one shared object holding six distinct named Symbol markers, exposed as static fields
 * through JvmField so channel code can compare them by identity.
 */
package app.channel

import kotlinx.coroutines.internal.Symbol

/**
 * Marker symbols shared by the channel implementation.
 */
@Suppress("PropertyName", "VariableNaming")
public object ChannelSymbols {
    @JvmField val EMPTY = Symbol("EMPTY")
    @JvmField val OFFER_SUCCESS = Symbol("OFFER_SUCCESS")
    @JvmField val OFFER_FAILED = Symbol("OFFER_FAILED")
    @JvmField val POLL_FAILED = Symbol("POLL_FAILED")
    @JvmField val ENQUEUE_FAILED = Symbol("ENQUEUE_FAILED")
    @JvmField val ON_CLOSE_HANDLER_INVOKED = Symbol("ON_CLOSE_HANDLER_INVOKED")
}
