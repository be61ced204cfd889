/*
 * Groups printer choices: size and source names as strings; orientation, sides and media-col
 * entries as IPP values; plus a default size.
 */
package app.print.model

import ipp.protocol.IppValue

data class PrinterSelectSetting(
    val paperSizeList: ArrayList<String>,
    val mediaSourceList: ArrayList<String>,
    val orientationList: ArrayList<IppValue>,
    val paperSizeDef:String,
    val mediaReady: String,
    val sidesList: ArrayList<IppValue>,
    val mediaColList: ArrayList<IppValue>
)
