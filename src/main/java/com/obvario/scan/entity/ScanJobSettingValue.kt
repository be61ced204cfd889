package com.obvario.scan.entity

/**
 * Page widths and heights in pixels for A4 and A5, plus an X offset for each.
 */
object ScanJobSettingValue {
    const val A4_WIDTH = 2480
    const val A4_HEIGHT = 3508
    const val A5_WIDTH = 1748
    const val A5_HEIGHT = 2480
    const val A4_X_OFFSET = 35
    const val A5_X_OFFSET = 408
}
