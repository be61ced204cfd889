/*
 * Binds print jobs into item_print_job rows in one of two ways. When the item carries detail, the
 * row shows the job id, time, index and a status label in the layout's default text color. Without
 * detail, it shows only index and time, and the status holds the error message in red or is
 * cleared. Rows are recycled, so the default status colors are captured once and reapplied, which
 * keeps an earlier red error from carrying into a later detailed row.
 */
package com.obvario.mrzy.iot.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvario.mrzy.R
import model.PrintJobItem

class PrintJobAdapter : BaseQuickAdapter<PrintJobItem, BaseViewHolder>(R.layout.item_print_job) {
    /**
     * Text colors of the status view as it was first bound, captured before this adapter paints
     * anything red; they are restored on every detailed bind.
     */
    private var defaultStatusColors: ColorStateList? = null

    override fun convert(holder: BaseViewHolder, item: PrintJobItem) {
        val tvStatus = holder.getView<TextView>(R.id.tvStatus)
        if (defaultStatusColors == null) defaultStatusColors = tvStatus.textColors
        item.detail?.run {
            holder.setText(R.id.tvJobId, id.toString())
            holder.setText(R.id.tvTime, "打印时间: $printTime")
            holder.setText(R.id.tvIndex, item.index.toString())
            // Known status codes are replaced by a Chinese label, e.g. completed becomes 已完成; any
            // code not listed below is shown unchanged.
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
            holder.setText(R.id.tvStatus, text)
            defaultStatusColors?.let { tvStatus.setTextColor(it) }
        } ?: run {

            holder.setText(R.id.tvIndex, item.index.toString())

            holder.setText(R.id.tvTime, "打印时间:${item.printTime}")
            // The status shows the error message in red when present; otherwise it is cleared.
            if (item.errorMessage.isNullOrEmpty().not()) {
                holder.setText(R.id.tvStatus, item.errorMessage)
                holder.setTextColor(R.id.tvStatus, Color.parseColor("#D32C2C"))
            } else {
                holder.setText(R.id.tvStatus, "")
            }
        }

    }
}
