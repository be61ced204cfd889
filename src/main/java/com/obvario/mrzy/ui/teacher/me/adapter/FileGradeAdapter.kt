/*
 * Lists classes by name in the file-control row layout. A tap reports only the tapped class's id
 * to onItemClick, not the whole ClassInfo.
 */
package com.obvario.mrzy.ui.teacher.me.adapter

import app.databinding.TitleBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obvario.mrzy.R
import com.obvario.uimodel.ui.BaseBindAdapter
import model.ClassInfo

class FileGradeAdapter(onItemClick :(classId :String)->Unit) :
    BaseBindAdapter<ClassInfo, TitleBinding>(R.layout.dialog_item_file_control){

    init {
        setOnItemClickListener { adapter, view, position ->
            onItemClick(data[position].id)
        }
    }

    /**
     * The name is set directly as text because, unlike FileAdapter's Int items, ClassInfo already
     * carries a display string.
     */
    override fun convert(holder: BaseDataBindingHolder<TitleBinding>, item: ClassInfo) {
       super.convert(holder, item)

        holder.dataBinding?.apply {
            titleView.text = item.name
        }

    }

}
