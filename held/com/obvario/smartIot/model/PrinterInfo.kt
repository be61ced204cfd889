package com.obvario.smartIot.model

import y8.c_2

/**
 * attr may be null; name and uuid fall back to the BaseDevicesInfo defaults.
 */
class PrinterInfo(
    @c_2("attr") val attr:PrinterAttribute?
) : BaseDevicesInfo() {
}
