/*
 * Carries an EventType plus optional string and int extras in a Bundle. Each put method stores a
 * value and returns the same instance, so calls can be chained. Equality and hashing look only at
 * the type, so two events of the same type but with different extras compare equal.
 */
package app.event

import android.os.Bundle

class MessageEvent(private val type: EventType) {
    private val extras: Bundle = Bundle()

    /**
     * Reads the value stored by putInt; Bundle.getInt returns 0 when putInt was never called.
     */
    fun getIntExtra(): Int  = extras.getInt(KEY_INT)
    fun getStringExtra(): String? = extras.getString(KEY_STRING)
    fun getExtra(key: String): String? = extras.getString(key)
    fun getType(): EventType  = type

    fun putInt(value: Int): MessageEvent {
        extras.putInt(KEY_INT, value)
        return this
    }

    fun putString(value: String): MessageEvent {
        extras.putString(KEY_STRING, value)
        return this
    }

    fun putExtra(key: String, value: String): MessageEvent {
        extras.putString(key, value)
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageEvent) return false

        return type == other.type
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return "MessageEvent(type=$type)"
    }

    companion object {
        private const val KEY_STRING = "key_string"
        private const val KEY_INT = "key_int"
    }
}
