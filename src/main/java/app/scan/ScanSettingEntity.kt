/*
 * Holds four scan options that all default to true. As soon as an instance is built, it fills them
 * from stored settings under the companion keys.
 */
package app.scan

import app.settings.readBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

data class ScanSettingEntity(
    var shake: Boolean = true,
    var sound: Boolean = true,
    var manual: Boolean = true,
    var automatic: Boolean = true
) {

    companion object {
        const val Key_shake = "key_scan_setting_shake"
        const val Key_sound = "key_scan_setting_sounl"
        const val Key_manual = "key_scan_setting_manual"
        const val Key_automatic = "key_scan_setting_automatic"
    }

    init {
        // Blocks the constructing thread until the IO read finishes, so the fields hold the stored
        // values once the constructor returns.
        runBlocking { initDataNonBlock().join() }
    }

    fun initDataNonBlock(): Job = CoroutineScope(Dispatchers.IO).launch {
        shake = readBoolean(Key_shake, true)
        sound = readBoolean(Key_sound, true)
        manual = readBoolean(Key_manual, true)
        automatic = readBoolean(Key_automatic, true)
    }
}
