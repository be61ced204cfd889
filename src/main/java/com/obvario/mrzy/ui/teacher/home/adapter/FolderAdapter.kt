/*
 * Lists folders, supports drag reordering, and shows a checkbox per row when not in normal mode.
 * In that mode the click listener keeps one checked folder by clearing all flags and refreshing
 * only the old and new rows. In either mode it then passes the tapped folder to itemClick.
 */
package com.obvario.mrzy.ui.teacher.home.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import app.databinding.CheckableItemBinding
import model.FolderItem
import com.obvario.mrzy.R
import com.obvario.uimodel.ui.BaseBindAdapter

class FolderAdapter(itemClick: (FolderItem) -> Unit) :
    BaseBindAdapter<FolderItem, CheckableItemBinding>(R.layout.item_album_save, 16), DraggableModule {
    /**
     * Index of the row last checked; it starts at 0, so the first selection also refreshes row 0
     * as the previous one.
     */
    private var selectedPosition = 0

    /**
     * When false, rows show checkboxes and clicks move the check to the tapped folder.
     */
    var normalMode = true

    init {
        setOnItemClickListener { _, _, pos ->
            if (!normalMode) {
                data.forEach {
                    it.isChecked = false
                }
                data[pos].isChecked = true
                notifyItemChanged(pos)
                notifyItemChanged(selectedPosition)
                selectedPosition = pos
            }
            itemClick(data[pos])
        }
    }

    fun addDefaultFolder() {
        data.add(FolderItem("默认文件", null, null, null, null, null, R.mipmap.icon_default_folder))
    }

    fun addSchoolFolder() {
        data.add(FolderItem("校内文件", null, null, null, "", null, R.mipmap.icon_school_file))
    }


    override fun convert(holder: BaseDataBindingHolder<CheckableItemBinding>, item: FolderItem) {
        super.convert(holder, item)
        holder.dataBinding?.apply {
            checkBox.isChecked = item.isChecked
            val iconId =
                if (holder.bindingAdapterPosition == 0) {
                    checkBox.visibility = if (!normalMode) View.VISIBLE else View.GONE
                    checked = true
                    item.iconRes
                } else {
                    checkBox.visibility = if (!normalMode) View.VISIBLE else View.GONE
                    checked = false
                    R.mipmap.icon_small_file
                }

            // Bounds are set to the intrinsic size because setCompoundDrawables does not size the
            // drawable; the icon is drawn above the subtitle text.
            val drawable = ContextCompat.getDrawable(context, iconId)
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            subtitle.setCompoundDrawables(null, drawable, null, null)
        }
    }
}
