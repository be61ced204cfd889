/*
 * Shows FileItem rows through data binding and switches between opening an item and
 * multi-selecting items. A row click either passes the item to onItemClick or, when selectMode is
 * true, flips its isSelected, updates selectedItems and reports that list to onItemSelectClick.
 * The click handler clears shouldAnimate before rebinding, and convert consumes it on the next
 * bind.
 */
package com.obvario.mrzy.ui.teacher.me.adapter

import android.view.View
import android.view.animation.AnimationUtils
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obvario.mrzy.R
import com.obvario.uimodel.ui.BaseBindAdapter
import databinding.ItemReceiveFileBinding
import model.FileItem

/**
 * 接收文件适配器
 */
class ReceiveFileAdapter(
    onItemSelectClick: (ArrayList<FileItem>) -> Unit,
    onItemClick: (FileItem) -> Unit
) : BaseBindAdapter<FileItem, ItemReceiveFileBinding>(R.layout.item_receive_file_layout, 17 /* data-binding variable id */) {

    var selectMode: Boolean = false

    private var shouldAnimate: Boolean = true

    /**
     * The same list instance goes to onItemSelectClick on every toggle and keeps items in click
     * order.
     */
    val selectedItems = arrayListOf<FileItem>()

    init {
        setOnItemClickListener { _, _, position ->
            val item =data[position]
            if (selectMode) {
                data[position].isSelected = !data[position].isSelected
                if (data[position].isSelected) {
                    selectedItems.add(item)
                }else{
                    selectedItems.remove(item)
                }
                // skip the show/hide animation on the rebind caused by this toggle
                shouldAnimate=false
                notifyItemChanged(position)
                onItemSelectClick(selectedItems)
            } else {
                onItemClick(item)
            }
        }
    }
    override fun convert(holder: BaseDataBindingHolder<ItemReceiveFileBinding>, item: FileItem) {
        super.convert(holder, item)
        holder.dataBinding?.run {

            if (!shouldAnimate) {
                // Only the next bind skips the visibility change, and the checkbox keeps its
                // current visibility.
                shouldAnimate = true
            } else {
                if (selectMode) {
                    cb.visibility=View.VISIBLE
                    cb.animation=AnimationUtils.makeInAnimation(context, false)
                } else {
                    cb.visibility=View.GONE
                }
            }
            // Runs in both branches, so the checkbox always mirrors isSelected.
            cb.isChecked=item.isSelected

        }
    }
}
