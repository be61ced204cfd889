package com.obvario.scan.entity

/**
 * Mutable pair of an integer error code and an optional message.
 */
data class ScanException (
    var code: Int,
    var msg: String? = null
) {
}
