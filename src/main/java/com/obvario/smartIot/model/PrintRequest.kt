/*
 * Immutable print job: URL, MIME type, target device and its parameters.
 */
package com.obvario.smartIot.model

class PrintRequest(
    val url: String,
    val mime: String,
    val targetDeviceName: String,
    val targetDeviceParams: String
) {

}
