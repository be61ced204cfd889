/*
 * Binds each ScanCardEntity to one scan card row. The item's state string picks the label, its
 * text colour and a status icon drawn above the name text. Tapping a row opens a full-image
 * preview of that item's imgUrl. Every bind first hides the optional views and then shows only
 * those its state needs.
 */
package com.obvario.mrzy.common_ui.homo.adapter

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.activity.ViewPreviewActivity
import com.obvario.mrzy.common_ui.homo.entity.ScanCardEntity
import com.obvario.uimodel.ui.BaseBindAdapter
import app.databinding.ScanCardBinding
import app.base.BaseActivity

class ScanAnalyzerAdapter : BaseBindAdapter<ScanCardEntity, ScanCardBinding>(R.layout.item_scan_card_show, 16) {


    init {
        // Casting context to BaseActivity requires the adapter to be attached inside such an
        // activity, or the cast throws. The preview gets a one-element array, so the start index
        // is 0.
        setOnItemClickListener { adapter, view, position ->
            ViewPreviewActivity.start(
                context as BaseActivity<*>,
                arrayOf(getItem(position).imgUrl),
                view,
                0
            )
        }
    }

    override fun convert(holder: BaseDataBindingHolder<ScanCardBinding>, item: ScanCardEntity) {
        super.convert(holder, item)
        holder.dataBinding?.apply {
            // Holders are recycled, so visibility is reset on every bind. Without this, a row last
            // bound as DONE would keep its icon, count and date showing under another state.
            leftIcon.visibility = View.GONE
            countText.visibility = View.GONE
            dateText.visibility = View.GONE
            nameText.visibility = View.VISIBLE
            // This is the default icon, kept by ERROR and by any unlisted state.
            var drawableResId = R.mipmap.scan_distinguish_filed
            when (item.state) {
                "RUNNING" -> {
                    nameText.setTextColor(Color.parseColor("#28A9FC"))
                    nameText.text = "识别中"
                    drawableResId = R.mipmap.icon_distinguishing
                }

                "DONE" -> {
                    nameText.setTextColor(Color.parseColor("#22DB68"))
                    nameText.text = item.score
                    leftIcon.visibility = View.VISIBLE
                    countText.visibility = View.VISIBLE
                    countText.text = item.name
                    dateText.visibility = View.VISIBLE
                    dateText.text = item.score
                    // For DONE the status text is hidden, so the top icon set below sits on a view
                    // that is gone.
                    nameText.visibility = View.GONE
                    drawableResId = R.mipmap.scan_distinguish_success
                }

                "DISCARDED" -> {
                    nameText.setTextColor(Color.parseColor("#FF535A"))
                    nameText.text = "作废"
                    drawableResId = R.mipmap.icon_distinguish_abandoned
                }

                "PENDING" -> {
                    nameText.setTextColor(Color.parseColor("#FF9D38"))
                    nameText.text = "待定"
                    drawableResId = R.mipmap.icon_distinguish_wait
                }

                "ERROR" -> {
                    nameText.setTextColor(Color.parseColor("#FF535A"))
                    nameText.text = "扫描失败"
                }

                else -> {
                    nameText.setTextColor(Color.parseColor("#22DB68"))
                    nameText.text = "未知错误"
                }
            }
            val statusIcon = ContextCompat.getDrawable(context, drawableResId)
            // setCompoundDrawables draws a drawable only within its bounds, so the intrinsic size
            // is set first. Without bounds the icon would not show.
            statusIcon?.let { icon ->
                icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight);
            }
            // If getDrawable returns null, the row simply has no top icon.
            nameText.setCompoundDrawables(null, statusIcon, null, null);
        }


    }
}
