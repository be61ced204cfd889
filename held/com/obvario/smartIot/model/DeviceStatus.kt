package com.obvario.smartIot.model

import x8.f_2

import y8.c_2

class DeviceStatus(
    @c_2("status") val status: Int,

    @c_2("printStatus") val printStatus: String?,

    @c_2("scanStatus") val scanStatus: String?
) {

    /**
     * Null when either the parsed result or its infos list is null.
     */
    fun getPrinterInfos(): List<PrinterInfo>? {
        val status = f_2().i(printStatus, PrintStatus::class.java)
        return status?.infos
    }

    /**
     * Same as for printers, but reads scanStatus into ScantSatus.
     */
    fun getScannerInfos(): List<ScannerInfo>? {
        val scantSatus = f_2().i(scanStatus, ScantSatus::class.java)
        return scantSatus?.infos
    }
}
