/*
 * Printer entry: inherited name, uuid and flags plus nullable attributes.
 */
package com.obvario.smartIot.model

import com.google.gson.annotations.SerializedName

class PrinterInfo(
    @SerializedName("attr") val attr:PrinterAttribute?
) : BaseDevicesInfo() {
}
