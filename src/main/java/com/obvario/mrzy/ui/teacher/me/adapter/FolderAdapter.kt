package com.obvario.mrzy.ui.teacher.me.adapter

import app.databinding.TitleBinding
import com.obvario.mrzy.R
import com.obvario.uimodel.ui.BaseBindAdapter
import model.FolderItem

// 16 is the data binding variable id the item is bound to
class FolderAdapter(onItemClick:(folderItem: FolderItem)->Unit) :
    BaseBindAdapter<FolderItem, TitleBinding>(R.layout.dialog_item_file_control,16){

    /**
     * There is no convert override, so rows are filled only through binding variable 16. Clicks
     * return the whole FolderItem.
     */
    init {
        setOnItemClickListener { adapter, view, position ->
            onItemClick(data[position])
        }
    }

}
