/*
 * Binds each Int item as the row title and passes the tapped item's Int back through onItemClick.
 */
package com.obvario.mrzy.ui.teacher.me.adapter

import app.databinding.TitleBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obvario.mrzy.R
import com.obvario.uimodel.ui.BaseBindAdapter

class FileAdapter(onItemClick :(type :Int)->Unit) :
    BaseBindAdapter<Int, TitleBinding>(R.layout.dialog_item_file_control){

    init {
        setOnItemClickListener { adapter, view, position ->
            onItemClick(data[position])
        }
    }

    override fun convert(holder: BaseDataBindingHolder<TitleBinding>, item: Int) {
        super.convert(holder, item)

        holder.dataBinding?.apply {
            // The Int goes to the Int overload of setText, so each item has to be a string
            // resource id, not a plain number.
            titleView.setText(item)
        }
    }

}
