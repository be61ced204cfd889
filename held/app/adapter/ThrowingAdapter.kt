/*
 * An Adapter whose handle method rethrows the AdapterException it receives, unchanged.
 */
package app.adapter

import app.base2.Adapter
import app.base2.AdapterException

class ThrowingAdapter<T> : Adapter<T> {
    @Throws(AdapterException::class)
    override suspend fun handle(exception: AdapterException): T = throw exception
}
