// Stands in for LitePal 3.x's org.litepal.crud.LitePalSupport, the base class of the app's stored
// entities. The row id is kept in baseObjId (0 while unsaved); the work is done in org.litepal.LitePal.
package org.litepal.crud

import android.util.Log
import org.litepal.LitePal

open class LitePalSupport {

    internal var baseObjId: Long = 0

    /** Inserts this object, or rewrites its row when it was saved or loaded before. */
    open fun save(): Boolean = try {
        LitePal.store(this)
        true
    } catch (e: Exception) {
        Log.e("LitePal", "save failed", e)
        false
    }

    /** Deletes this object's row; returns the rows deleted (0 when it was never saved). */
    open fun delete(): Int {
        if (baseObjId <= 0) return 0
        val deleted = LitePal.remove(this)
        baseObjId = 0
        return deleted
    }

    /** Updates the rows matching conditions (clause, then its arguments) with this object's values, or saves it when none match. */
    open fun saveOrUpdate(vararg conditions: String?): Boolean {
        if (conditions.isEmpty()) return save()
        return try {
            val ids = LitePal.updateWhere(this, conditions)
            if (ids.isEmpty()) return save()
            baseObjId = ids.last()
            true
        } catch (e: Exception) {
            Log.e("LitePal", "saveOrUpdate failed", e)
            false
        }
    }
}
