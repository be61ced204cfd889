/*
 * Lists scanned cards with a status label, colour and icon chosen from the card's state, along
 * with its total score, id and creation time. Tapping a row opens ViewPreviewActivity on all of
 * the card's images, starting at the first.
 */
package com.obvario.mrzy.ui.teacher.home.adapter

import android.graphics.Color
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import app.base.BaseActivity
import app.databinding.TextEditBinding
import app.settings.DateUtils
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.activity.ViewPreviewActivity
import com.obvario.mrzy.ui.teacher.home.entity.CardDetail
import com.obvario.uimodel.ui.BaseBindAdapter

class ScanningAdapter : BaseBindAdapter<CardDetail, TextEditBinding>(R.layout.item_scanning_layout, 16) {


    init {
        setOnItemClickListener { _, view, pos ->
            val item = getItem(pos)
            // The cast requires the adapter's context to be a BaseActivity; any other context
            // throws ClassCastException.
            val activity = context as BaseActivity<*>
            // imgUrl holds URLs joined by "|", so "a.jpg|b.jpg" becomes a two-element array.
            val array = item.imgUrl.split("|").toTypedArray()
            ViewPreviewActivity.start(activity, array, view, 0)
        }
    }

    override fun convert(holder: BaseDataBindingHolder<TextEditBinding>, item: CardDetail) {
        super.convert(holder, item)
        holder.dataBinding?.apply {
            // The raw imgUrl string is bound to the layout's text variable.
            this.text = item.imgUrl
            this.hintView.text = item.totalScore
            val resId: Int
            // Each branch assigns resId, which lets it be a val; any state other than DISCARDED,
            // ERROR, PENDING or RUNNING takes the last branch.
            when (item.state) {
                "DISCARDED" -> {
                    this.titleView.text = "作废"
                    this.titleView.setTextColor(Color.parseColor("#FF535A"))
                    resId = R.mipmap.icon_distinguish_abandoned
                }
                "ERROR" -> {
                    this.titleView.setTextColor(Color.parseColor("#FF535A"))
                    this.titleView.text = "识别失败"
                    resId = R.mipmap.scan_distinguish_filed
                }
                "PENDING" -> {
                    this.titleView.text = "待定"
                    this.titleView.setTextColor(Color.parseColor("#FF9D38"))
                    resId = R.mipmap.icon_distinguish_wait
                }
                "RUNNING" -> {
                    this.titleView.text = "识别中"
                    this.titleView.setTextColor(Color.parseColor("#28A9FC"))
                    resId = R.mipmap.icon_distinguishing
                }
                else -> {
                    this.titleView.setTextColor(Color.parseColor("#FF535A"))
                    this.titleView.text = "识别成功"
                    resId = R.mipmap.scan_distinguish_success
                }
            }
            this.actionLabel.text = context.getString(R.string.textScanningId, item.id.toString())
            this.actionIcon.setImageResource(resId)
            // createdAt is multiplied by 1000 before formatting, so a value of 90 becomes 90000.
            val stampTime = item.createdAt * 1000
            val timeStr = DateUtils.formatDate(stampTime, 10)
            this.subtitleView.text = context.getString(R.string.textScanningTime, timeStr)
        }
    }
}
