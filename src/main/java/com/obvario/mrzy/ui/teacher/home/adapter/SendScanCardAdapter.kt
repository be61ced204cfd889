/*
 * Binds TemplateId items to card rows that each have a detail toggle and a scan or print button.
 * What beginScan does depends on isPrint: it either sends the template's images to a lazily
 * created JsPrintManager or opens WebActivity through the caller's launcher. showDetail flips the
 * item's isVisibility and rebinds the row, and convert then fills a nested list with the item's
 * groups. isPrint and isMarking are vars that are read at click and bind time, so changing them
 * affects later clicks and rebinds.
 */
package com.obvario.mrzy.ui.teacher.home.adapter

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.home.activity.WebActivity
import com.obvario.mrzy.ui.teacher.home.entity.TemplateId
import com.obvario.uimodel.ui.BaseBindAdapter

import app.databinding.AbstractDoubleTextBinding

import app.scan3.JsPrintManager

import com.bumptech.glide.Glide

class SendScanCardAdapter(
    val launcher: ActivityResultLauncher<Intent>,
    var isMarking: Boolean,
    var isPrint: Boolean
) : BaseBindAdapter<TemplateId, AbstractDoubleTextBinding>(R.layout.item_send_card, 16) {
    /**
     * Lazy, so the print manager is built from the adapter's context only on the first print
     * click.
     */
    private val scanClient =
        lazy { JsPrintManager(context) }

    init {
        setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
        // These IDs must be registered for the child click listener below to receive taps on them.
        addChildClickViewIds(
            R.id.showDetail,
            R.id.beginScan
        )
        setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.beginScan -> {
                    if (isPrint) {
                        // imgUrls is used when present; otherwise the single imgUrl is wrapped in
                        // an array. If both are missing, nothing is printed.
                        val imgUrls =
                            if (!data[position].imgUrls.isNullOrEmpty()) data[position].imgUrls
                            else data[position].imgUrl?.takeIf { it.isNotEmpty() }?.let { arrayOf(it) }
                        // The duplex flag depends on the number of images: two URLs give
                        // "{isDuplex:true}" and one URL gives "{isDuplex:false}".
                        if (!imgUrls.isNullOrEmpty()) {
                            scanClient.value.startPrint(
                                "jpg",
                                imgUrls,
                                "{isDuplex:${imgUrls.size > 1}}"
                            )
                        }
                    } else {
                        openWebTemplate(data[position].templateId)
                    }
                }
                R.id.showDetail -> {
                    // The flag lives on the data item, so notifyItemChanged makes convert run
                    // again and show or hide the nested grade list for that row.
                    data[position].isVisibility = !data[position].isVisibility
                    notifyItemChanged(position)
                }
            }
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<AbstractDoubleTextBinding>,
        item: TemplateId
    ) {
        super.convert(holder, item)
        holder.dataBinding?.apply {
            captionView.text = context.getString(R.string.homeContentTitle, item.desc)
            name = item.unScanCount().toString()
            subtitle = item.scanCount().toString()
            valueView.text = item.covertTime()
            checked = item.isVisibility
            label.setText(if (isPrint) R.string.text_print else R.string.textScan)
            if (item.isVisibility) {
                // A new nested adapter is built and filled from item.groups on every bind of an
                // expanded row.
                val adapter = SendContentGradeAdapter()
                list.adapter = adapter
                adapter.addData(item.groups)
            }
            // The image is chosen in the same order as on the print click: the first imgUrls
            // entry, then imgUrl.
            if (!item.imgUrls.isNullOrEmpty()) {
                Glide.with(context).load(item.imgUrls[0]).into(icon)
            } else if (!item.imgUrl.isNullOrEmpty()) {
                Glide.with(context).load(item.imgUrl).into(icon)
            } else {
                // Cancelling Glide's load before setting the placeholder keeps a recycled row from
                // later showing the image of the row it was used for before.
                Glide.with(context).clear(icon)
                icon.setImageResource(R.drawable.scan_image_placeholder)
            }
        }

    }

    /**
     * The result comes back to whoever registered the launcher; the template ID and the isMarking
     * value current at click time go as extras.
     */
    fun openWebTemplate(id: Int) {
        val intent = Intent(context, WebActivity::class.java)
        intent.putExtra("templateID", id)
        intent.putExtra("is_Marking_key", isMarking)
        intent.putExtra("from_where", 105)
        launcher.launch(intent)
    }
}
