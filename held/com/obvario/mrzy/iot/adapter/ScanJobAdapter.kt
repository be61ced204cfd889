package com.obvario.mrzy.iot.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import res.LayoutIds
import res.ViewIds
import model.ScanJobItem

class ScanJobAdapter : BaseQuickAdapter<ScanJobItem, BaseViewHolder>(LayoutIds.itemScanJob) {
    override fun convert(holder: BaseViewHolder, item: ScanJobItem) {
        // Only the detail branch sets the dark status colour; the other branch sets red only when
        // there is an error.
        item.detail?.run {
            holder.setTextColor(ViewIds.tvStatus, Color.parseColor("#272626"))
            holder.setText(ViewIds.tvTime, "打印时间:$printTime")
            holder.setText(ViewIds.tvIndex, item.index.toString())
            // Interruption takes precedence over progress, so an interrupted job never shows as
            // complete.
            if (isInterrupted) {
                holder.setText(ViewIds.tvStatus, "扫描中断")
            } else if (scannedCount == totalCount) {
                holder.setText(ViewIds.tvStatus, "扫描完成")
            } else {
                holder.setText(ViewIds.tvStatus, "扫描中")
            }
            // Shown as scanned over total, for example "3/10".
            holder.setText(ViewIds.tvProgress, "${scannedCount}/${totalCount}")
        } ?: run {

            holder.setText(ViewIds.tvIndex, item.index.toString())

            holder.setText(ViewIds.tvTime, "打印时间:${item.printTime}")
            if (item.errorMessage.isNullOrEmpty().not()) {
                holder.setText(ViewIds.tvStatus, item.errorMessage)
                holder.setTextColor(ViewIds.tvStatus, Color.parseColor("#D32C2C"))
            }
        }

    }
}
