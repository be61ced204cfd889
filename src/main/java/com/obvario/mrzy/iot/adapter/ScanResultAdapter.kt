/*
 * Binds scan results into item_scan_result rows. Each row holds a nested horizontal list of the
 * result's images, a score line and a status line. The image click callback given to this adapter
 * is passed down to every nested image adapter, so taps on any row's images reach the same
 * handler.
 */
package com.obvario.mrzy.iot.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvario.mrzy.R
import model.ScanResultItem

class ScanResultAdapter(private val imgFun: (String) -> Unit, private val showScore: Boolean) :
    BaseQuickAdapter<ScanResultItem, BaseViewHolder>(R.layout.item_scan_result) {
    /**
     * Holds only the nested adapter created by the most recent bind.
     */
    private lateinit var mAdapter: ScanImageAdapter
    override fun convert(holder: BaseViewHolder, item: ScanResultItem) {
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // A new image adapter and layout manager are created on every bind, so a recycled row
        // never keeps the previous item's images.
        mAdapter = ScanImageAdapter(imgFun)
        recyclerView.adapter = mAdapter
        mAdapter.setList(item.images)

        holder.setText(R.id.tvScore, "分数:${item.score}")
        if (showScore) {
            holder.setVisible(R.id.tvScore, false)
        } else {
            holder.setVisible(R.id.tvScore, true)

        }

        // Known status codes get a Chinese prefix before the detail in parentheses, e.g. DONE with
        // detail X becomes 完成:(X); unknown codes use their own text as the prefix.
        when (item.status) {
            "PENDING" -> {
                holder.setText(R.id.tvResultStatus, "等待:(${item.detail})")

            }

            "RUNNING" -> {
                holder.setText(R.id.tvResultStatus, "进行中:(${item.detail})")

            }

            "DONE" -> {
                holder.setText(R.id.tvResultStatus, "完成:(${item.detail})")

            }

            "DISCARDED" -> {
                holder.setText(R.id.tvResultStatus, "丢弃:(${item.detail})")

            }

            "ERROR" -> {
                holder.setText(R.id.tvResultStatus, "错误:(${item.detail})")

            }

            else -> {
                holder.setText(R.id.tvResultStatus, "${item.status}:(${item.detail})")

            }
        }
    }
}
