/*
 * Reads string resources through the application context held by AppContextHolder, without needing
 * a caller context.
 */
package app.settings

import app.core.AppContextHolder

object ResourceUtils {

    fun getStringById(id: Int): String = AppContextHolder.appContext().resources.getString(id)
}
