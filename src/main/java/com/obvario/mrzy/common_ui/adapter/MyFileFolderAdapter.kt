/*
 * Shows a folder grid whose first two rows are fixed entries: row 0 opens a name dialog to create
 * a space, and row 1 onward is handed to the caller's callback. Rename and delete results arrive
 * through the view model's fileResultLive and are applied to the list here. Each folder's more
 * icon opens a dialog offering those two actions. Everything depends on addDefaultFolders having
 * put the add and default entries at indexes 0 and 1.
 */
package com.obvario.mrzy.common_ui.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obvario.mrzy.R
import com.obvario.uimodel.ui.BaseBindAdapter
import app.databinding.SimpleTextBinding
import app.filedialog.FileControlDialog
import app.filedialog.NameInputDialog
import app.util.showToastResDefault
import app.viewmodel.GradeFileVm
import model.FolderItem
import files.FolderHostFragment

/**
 * 文件夹列表适配器
 *
 */
class MyFileFolderAdapter(
    model: GradeFileVm,
    fragment: FolderHostFragment,
    function: (FolderItem) -> Unit,
) : BaseBindAdapter<FolderItem, SimpleTextBinding>(R.layout.item_folder_layout, 16) {

    init {
        // Row 0 is the add entry, so it never reaches the callback. Every other row, including the
        // default folder at 1, is passed to it.
        setOnItemClickListener { _, _, position ->
            if (position == 0) {
                val dialog = NameInputDialog { spaceName: String ->
                    //空间名输入事件
                    model.addUserFileSpace(spaceName, "")
                }
                dialog.show(fragment.childFragmentManager)
            } else {
                function(data[position])
            }
        }
        // Observing with the fragment as lifecycle owner stops updates once its view lifecycle
        // ends. it.position is used directly as the list index, so it must still match the current
        // data.
        model.fileResultLive.observe(fragment) {
            when (it.action) {
                R.string.textUpdateFolderName -> {
                    //更新文件夹名称
                    val result = if (it.result) {
                        data[it.position].updateName(it.extra ?: "")
                        notifyItemChanged(it.position)
                        R.string.textUpdateSuccess
                    } else {
                        R.string.textUpdateFail
                    }
                    context.showToastResDefault(result)
                }
                R.string.textDeleteFolder -> {
                    //删除文件夹
                    val result = if (it.result) {
                        // The list is changed before notifyItemRemoved so the adapter sees the new
                        // size. Later rows shift down by one.
                        data.removeAt(it.position)
                        notifyItemRemoved(it.position)
                        R.string.textDeleteSuccess
                    } else {
                        R.string.textDeleteField
                    }
                    context.showToastResDefault(result)
                }
            }
        }
        // The two action ids offered here are exactly the two cases the observer above handles.
        addChildClickViewIds(R.id.iconMore)
        setOnItemChildClickListener { _, _, position ->
            val item = data[position]
            val dia = FileControlDialog(
                fragment.childFragmentManager,
                item,
                position,
                model,
                context
            )
            dia.showActions(
                mutableListOf(
                    R.string.textUpdateFolderName,
                    R.string.textDeleteFolder,
                )
            )
        }
    }

    /**
     * 添加默认文件夹
     */
    fun addDefaultFolders() {
        // Insertion order matters: the click handler and convert treat index 0 as add and index 1
        // as default.
        data.add(
            FolderItem(
                "添加文件",
                iconRes = R.mipmap.icon_album_add
            )
        )
        data.add(
            FolderItem(
                "默认文件",
                iconRes = R.mipmap.icon_album_fold
            )
        )
    }

    override fun convert(holder: BaseDataBindingHolder<SimpleTextBinding>, item: FolderItem) {
        super.convert(holder, item)
        val bind = holder.dataBinding ?: return
        // A row not yet laid out gives a position of -1 and falls into the else branch.
        val position = holder.bindingAdapterPosition
        // Rows 0 and 1 hide imageIcon and keep the item's own icon. For example, row 3 shows
        // imageIcon and always uses the folder icon.
        val iconRes = when (position) {
            0 -> {
                //第1个位置的数据是添加文件夹
                bind.imageIcon.visibility = View.GONE
                item.iconRes
            }
            1 -> {
                //第2个位置的数据是默认文件夹
                bind.imageIcon.visibility = View.GONE
                item.iconRes
            }
            else -> {
                bind.imageIcon.visibility = View.VISIBLE
                R.mipmap.icon_album_fold
            }
        }
        val icon = ContextCompat.getDrawable(context, iconRes)
        // setCompoundDrawables does not size the drawable, so bounds must be set first or the icon
        // would not be drawn.
        icon?.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
        //设置文字上方的图片
        bind.textLabel.setCompoundDrawables(
            null, icon, null, null
        )
    }

}
