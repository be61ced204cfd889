/*
 * Lists the teacher's classes with name, member count and id for inviting others. Each row has two
 * buttons: one opens an InviteDialog bound to the class, and the other passes the class id and
 * name to onShara for sharing.
 */
package com.obvario.mrzy.ui.teacher.me.adapter

import app.databinding.TipTextBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obvario.mrzy.R
import com.obvario.uimodel.ui.BaseBindAdapter
import dialog2.InviteDialog
import model.ClassInfo

class MyClassInviteAdapter (onShara: (classCode: String, className: String) -> Unit) :
    BaseBindAdapter<ClassInfo, TipTextBinding>(R.layout.item_me_invite){

    init {
        addChildClickViewIds(R.id.saveCard, R.id.sendInviteLink)
        setOnItemChildClickListener { adapter, view, position ->
            val userClass = data[position]

            // Only saveCard and sendInviteLink are registered, so any click that is not saveCard
            // is the invite link.
            if (view.id == R.id.saveCard){
                (InviteDialog(context).bindUserClass(userClass))
            }else{
                val className = userClass.name
                onShara.invoke(userClass.id,className)
            }
        }
    }

    override fun convert(holder: BaseDataBindingHolder<TipTextBinding>, item: ClassInfo) {
        super.convert(holder, item)
        holder.dataBinding?.let {
            it.textView.text = item.name
            it.setNumber(item.count)
            // The class id is bound as the row's text variable, next to the name and count.
            it.setText(item.id)
        }
    }
}
