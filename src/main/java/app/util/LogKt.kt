/*
 * Logs under one shared tag, with debug messages only when enabled.
 */
package app.util

import android.util.Log

var debugEnabled = false

fun debugLog(msg: String) {
    if (!debugEnabled) return
    Log.d(TAG, msg)
}

const val TAG = "EveryDayTeach"

fun errorLog(msg: String) {
    Log.e(TAG, msg)
}
