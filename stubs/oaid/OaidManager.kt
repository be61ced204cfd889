// Stands in for the OAID service (oaid.OaidManager), which gives the app an anonymous device
// identifier. This stand-in derives it from the device's Settings.Secure.ANDROID_ID; where the
// device has none, it generates a random UUID once and keeps it in SharedPreferences.
package oaid

import android.annotation.SuppressLint
import android.provider.Settings
import app.core.AppContextHolder
import java.util.UUID

class OaidManager private constructor() {

    private var oaid: String? = null

    @SuppressLint("HardwareIds")
    suspend fun getOOAID(): String = synchronized(this) {
        oaid ?: run {
            val context = AppContextHolder.appContext()
            val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            val id = if (!androidId.isNullOrEmpty()) {
                UUID.nameUUIDFromBytes(androidId.toByteArray()).toString()
            } else {
                val prefs = context.getSharedPreferences("oaid", 0)
                prefs.getString("oaid", null) ?: UUID.randomUUID().toString().also {
                    prefs.edit().putString("oaid", it).apply()
                }
            }
            id.also { oaid = it }
        }
    }

    companion object {
        private val instance = OaidManager()

        @JvmStatic
        fun getInstance(): OaidManager = instance
    }
}
