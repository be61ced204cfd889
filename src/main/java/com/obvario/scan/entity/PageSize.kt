package com.obvario.scan.entity

/**
 * Paper sizes a scan job can request; ScanJobSetting defaults to A4.
 */
enum class PageSize {
    PAGE_A3, PAGE_A4, PAGE_A5
}
