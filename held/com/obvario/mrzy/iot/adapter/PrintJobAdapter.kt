package com.obvario.mrzy.iot.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import res.LayoutIds
import res.ViewIds
import model.PrintJobItem

class PrintJobAdapter : BaseQuickAdapter<PrintJobItem, BaseViewHolder>(LayoutIds.itemPrintJob) {
    override fun convert(holder: BaseViewHolder, item: PrintJobItem) {
        // A row with detail shows the job's own id, time and status; without detail it shows the
        // item's time and any error message.
        item.detail?.run {
            holder.setText(ViewIds.tvJobId, id.toString())
            holder.setText(ViewIds.tvTime, "打印时间: $printTime")
            holder.setText(ViewIds.tvIndex, item.index.toString())
            // Statuses not listed below are shown as received.
            var text = status
            when (status) {
                "stopped" -> text = "已停止"
                "completed" -> {
                    text = "已完成"
                }

                "aborted" -> {
                    text = "已终止"
                }

                "pending" -> {
                    text = "等待中"
                }

                "canceled" -> {
                    text = "已取消"
                }

                "404" -> {
                    text = "任务已删除"
                }

                "held" -> {
                    text = "挂起"
                }

                "processing" -> {
                    text = "打印中"
                }

            }
            holder.setText(ViewIds.tvStatus, text)
        } ?: run {

            holder.setText(ViewIds.tvIndex, item.index.toString())

            holder.setText(ViewIds.tvTime, "打印时间:${item.printTime}")
            // The status text and its red colour are set only when an error message is present.
            if (item.errorMessage.isNullOrEmpty().not()) {
                holder.setText(ViewIds.tvStatus, item.errorMessage)
                holder.setTextColor(ViewIds.tvStatus, Color.parseColor("#D32C2C"))
            }
        }

    }
}
