package com.obvario.scan.entity

/**
 * With every default, a job is single-sided, black-and-white A4.
 */
data class ScanJobSetting (
    val pageSize: PageSize = PageSize.PAGE_A4,
    val duplex: Boolean = false,  // 双面
    val colorMode: Boolean = false  // 彩色, false 代表黑白彩色
) {
}
