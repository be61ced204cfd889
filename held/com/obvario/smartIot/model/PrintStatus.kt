package com.obvario.smartIot.model

import y8.c_2

/**
 * infos may be null, and getPrinterInfos passes that null on.
 */
class PrintStatus(
    @c_2("infos")val infos: ArrayList<PrinterInfo>?
) : BaseState() {
}
