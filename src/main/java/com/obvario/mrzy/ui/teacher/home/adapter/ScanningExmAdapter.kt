/*
 * Binds each Paper to a scanning row and opens an image preview when a row is tapped. Each row
 * shows the first image URL as text, the total score, a label, colour and icon chosen from the
 * state string, the ID and the formatted creation time. A tap goes through the listener set in
 * init to openPreview, which passes all of the paper's image URLs to ViewPreviewActivity. The
 * adapter's context must be a BaseActivity, because openPreview casts it to one.
 */
package com.obvario.mrzy.ui.teacher.home.adapter

import android.graphics.Color
import android.view.View

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.activity.ViewPreviewActivity
import com.obvario.mrzy.ui.teacher.home.entity.Paper
import com.obvario.uimodel.ui.BaseBindAdapter

import app.databinding.TextEditBinding

import app.base.BaseActivity

import app.settings.DateUtils

class ScanningExmAdapter(
) : BaseBindAdapter<Paper, TextEditBinding>(R.layout.item_scanning_layout) {

    private fun openPreview(
        view: View,
        position: Int
    ) {
        val paper = getItem(position)
        // The cast to BaseActivity<*> means the host must be such an activity; index 0 makes the
        // preview open on the first URL.
        ViewPreviewActivity.start(context as BaseActivity<*>, paper.imgUrls.toTypedArray(), view, 0)
    }

    override fun convert(holder: BaseDataBindingHolder<TextEditBinding>, item: Paper) {
        super.convert(holder, item)
        holder.dataBinding?.apply {
            // Only the first image URL is shown. When the list is empty the text is cleared.
            if (!item.imgUrls.isNullOrEmpty()) {
                setText(item.imgUrls[0])
            } else {
                setText("")
            }
            hintView.text = item.totalScore
            // Declared without a value so that every branch of the when below must assign it
            // exactly once before setImageResource uses it.
            val icon: Int
            // Only the four exact strings shown get their own branch; any other value, for example
            // "DONE", takes the else branch and shows the success label and success icon.
            when (item.state) {
                "RUNNING" -> {
                    titleView.text = "识别中"
                    titleView.setTextColor(Color.parseColor("#28A9FC"))
                    icon = R.mipmap.icon_distinguishing
                }
                "DISCARDED" -> {
                    titleView.text = "作废"
                    titleView.setTextColor(Color.parseColor("#FF535A"))
                    icon = R.mipmap.icon_distinguish_abandoned
                }
                "PENDING" -> {
                    titleView.text = "待定"
                    titleView.setTextColor(Color.parseColor("#FF9D38"))
                    icon = R.mipmap.icon_distinguish_wait
                }
                "ERROR" -> {
                    icon = R.mipmap.scan_distinguish_filed
                    titleView.setTextColor(Color.parseColor("#FF535A"))
                    titleView.text = "识别失败"
                }
                else -> {
                    titleView.setTextColor(Color.parseColor("#FF535A"))
                    titleView.text = "识别成功"
                    icon = R.mipmap.scan_distinguish_success
                }
            }

            actionLabel.text = context.getString(R.string.textScanningId, item.id.toString())
            actionIcon.setImageResource(icon)
            subtitleView.text =
                context.getString(
                    R.string.textScanningTime,
                    DateUtils.formatDate(item.createdAt * 1000, 10)
                )

        }

    }

    init {
        // Registered once at construction, so each row click passes the clicked view and its
        // adapter position to openPreview.
        setOnItemClickListener { _, view, position -> openPreview(view, position) }
    }
}
