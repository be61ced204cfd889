/*
 * Device status whose print and scan fields are nested JSON strings, decoded on request.
 */
package com.obvario.smartIot.model

import com.google.gson.Gson

import com.google.gson.annotations.SerializedName

class DeviceStatus(
    @SerializedName("status") val status: Int,

    @SerializedName("printStatus") val printStatus: String?,

    @SerializedName("scanStatus") val scanStatus: String?
) {

    /**
     * A new Gson is built on each call, and a null or empty printStatus makes fromJson return
     * null.
     */
    fun getPrinterInfos(): List<PrinterInfo>? {
        val status = Gson().fromJson(printStatus, PrintStatus::class.java)
        return status?.infos
    }

    /**
     * This mirrors getPrinterInfos, decoding scanStatus into ScantSatus.
     */
    fun getScannerInfos(): List<ScannerInfo>? {
        val scantSatus = Gson().fromJson(scanStatus, ScantSatus::class.java)
        return scantSatus?.infos
    }
}
