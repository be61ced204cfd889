package app.settings

import app.base.AppContextHolder

object ResourceUtils {

    /**
     * getString throws Resources.NotFoundException for an unknown id.
     */
    fun getStringById(id: Int): String = AppContextHolder.app().resources.getString(id)
}
