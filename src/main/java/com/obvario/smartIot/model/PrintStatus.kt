/*
 * Inherits code and msg, and adds the printer list decoded by DeviceStatus.
 */
package com.obvario.smartIot.model

import com.google.gson.annotations.SerializedName

class PrintStatus(
    @SerializedName("infos")val infos: ArrayList<PrinterInfo>?
) : BaseState() {
}
