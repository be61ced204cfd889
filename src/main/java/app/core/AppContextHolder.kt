package app.core

import android.content.Context

/**
 * Holds the application context for code that has no Context of its own.
 */
object AppContextHolder {

    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun appContext(): Context = context
}
