/*
 * Binds each TemplateBean to a grid cell by setting its title and loading a preview image with
 * Glide. isMachine decides whether the preview and the page count come from the pages list or from
 * the pipe-joined urls string. When that source is null or empty, the cell keeps the placeholder
 * and the bare title.
 */
package com.obvario.mrzy.ui.teacher.me.adapter

import bean.TemplateBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obvario.mrzy.R
import com.obvario.uimodel.ui.BaseBindAdapter
import databinding.ItemTemplateDemoBinding

class TemplateDemoAdapter(val isMachine: Boolean) : BaseBindAdapter<TemplateBean, ItemTemplateDemoBinding>(
    R.layout.item_template_demo,
) {
    override fun convert(holder: BaseDataBindingHolder<ItemTemplateDemoBinding>, item: TemplateBean) {
        super.convert(holder, item)
        holder.dataBinding?.apply {
            title.text = item.title
            // Views are recycled, so clearing cancels any pending load for a previous item, and
            // resetting the placeholder keeps that item's image from lingering.
            Glide.with(context).clear(photo)
            photo.setImageResource(R.mipmap.img_placeholder)
            // A single page is shown as single-sided, more pages as double-sided
            if (isMachine) {
                // In machine mode the first entry of pages is the preview, and its size sets the
                // suffix.
                item.pages?.let { pages ->
                    if (pages.isNotEmpty()) {
                        Glide.with(context)
                            .load(pages[0])
                            .centerCrop()
                            .into(photo)
                        title.text = "${item.title}（${if (pages.size == 1) "单面" else "双面"}）"
                    }
                }
            } else {
                item.urls?.let { urls ->
                    if (urls.isNotEmpty()) {
                        // For example, "a.jpg|b.jpg" splits into two entries, so a.jpg is
                        // previewed and the title gets the double-sided suffix.
                        val urlList = urls.split("|")
                        if (urlList.isNotEmpty()) {
                            Glide.with(context)
                                .load(urlList[0])
                                .centerCrop()
                                .into(photo)
                            title.text = "${item.title}（${if (urlList.size == 1) "单面" else "双面"}）"
                        }
                    }
                }
            }
        }
    }
}
