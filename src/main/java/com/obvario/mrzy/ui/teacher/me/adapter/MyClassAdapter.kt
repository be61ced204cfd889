/*
 * Shows the teacher's classes with a name and count, plus a quit icon on each row. Tapping the
 * icon opens a QuitGradeDialog for that class through the given FragmentManager. When the dialog's
 * callback runs, the row is dropped from the list and the change is animated.
 */
package com.obvario.mrzy.ui.teacher.me.adapter

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.databinding.CounterBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obvario.mrzy.R
import com.obvario.uimodel.ui.BaseBindAdapter
import dialog2.QuitGradeDialog
import model.ClassInfo

class MyClassAdapter(fragmentManager: FragmentManager) :
    BaseBindAdapter<ClassInfo, CounterBinding>(R.layout.item_my_grade) {



    init {
        // Only views registered here reach the child click listener below, so the quit icon must
        // be listed for the dialog to open.
        addChildClickViewIds(R.id.quitIcon)
        setOnItemChildClickListener { adapter, view, position ->
            // remove the class from the list once the quit dialog reports back
            val removeClassFragment = QuitGradeDialog(data[position].id,onClickFun = {
                data.removeAt(position)
                notifyItemRemoved(position)
            })
            // The dialog gets the whole ClassInfo as a Parcelable under "className", while its
            // constructor gets only the id.
            val args = Bundle()
            args.putParcelable("className",data[position])
            removeClassFragment.arguments = args
            removeClassFragment.show(fragmentManager)
        }
    }

    override fun convert(holder: BaseDataBindingHolder<CounterBinding>, item: ClassInfo) {
        super.convert(holder, item)
        holder.dataBinding?.let {
            it.subtitleText.text = item.name
            // The count goes through the binding's setter, so the layout formats it.
            it.setCount(item.count)
        }
    }
}
