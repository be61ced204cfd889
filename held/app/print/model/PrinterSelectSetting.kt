package app.print.model

import printer.OrientationItem

/**
 * The lists hold the choices; paperSizeDef and mediaReady are single strings.
 */
data class PrinterSelectSetting(
    val paperSizeList: ArrayList<String>,
    val mediaSourceList: ArrayList<String>,
    val orientationList: ArrayList<OrientationItem>,
    val paperSizeDef:String,
    val mediaReady: String,
    val sidesList: ArrayList<String>,
    val mediaColList: ArrayList<String>
)
