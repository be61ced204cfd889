/*
 * Binds scan jobs into item_scan_job rows. With detail, a row shows time, index, a status derived
 * from the interrupted flag and the counts, and a scanned/total progress. Without detail, it
 * blanks the progress and shows any error message in red.
 */
package com.obvario.mrzy.iot.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvario.mrzy.R
import model.ScanJobItem

class ScanJobAdapter : BaseQuickAdapter<ScanJobItem, BaseViewHolder>(R.layout.item_scan_job) {
    override fun convert(holder: BaseViewHolder, item: ScanJobItem) {
        item.detail?.run {
            // Resets the status color first, since a recycled row may still be red from the error
            // branch.
            holder.setTextColor(R.id.tvStatus, Color.parseColor("#272626"))
            holder.setText(R.id.tvTime, "打印时间:$printTime")
            holder.setText(R.id.tvIndex, item.index.toString())
            // Interruption takes priority over the counts; otherwise equal counts mean done, e.g.
            // 5/5 is complete while 3/5 stays in progress.
            if (interrupted) {
                holder.setText(R.id.tvStatus, "扫描中断")
            } else if (scanCount == totalCount) {
                holder.setText(R.id.tvStatus, "扫描完成")
            } else {
                holder.setText(R.id.tvStatus, "扫描中")
            }
            holder.setText(R.id.tvProgress, "${scanCount}/${totalCount}")
        } ?: run {
            holder.setText(R.id.tvProgress, "")

            holder.setText(R.id.tvIndex, item.index.toString())

            holder.setText(R.id.tvTime, "打印时间:${item.printTime}")
            if (item.errorMessage.isNullOrEmpty().not()) {
                holder.setText(R.id.tvStatus, item.errorMessage)
                holder.setTextColor(R.id.tvStatus, Color.parseColor("#D32C2C"))
            } else {
                holder.setText(R.id.tvStatus, "")
            }
        }

    }
}
