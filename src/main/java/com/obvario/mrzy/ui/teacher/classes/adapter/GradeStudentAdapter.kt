/*
 * Lists a grade's students and switches each row between a normal view and an edit mode with a
 * checkbox. A change to editMode takes effect on rows as they are next bound, sliding the checkbox
 * in or out against the icon. In edit mode a row tap flips the item's isCheck. Every tap reports
 * editMode, the resulting check state and the item to clickCallback.
 */
package com.obvario.mrzy.ui.teacher.classes.adapter

import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.entity.StudentsEntity
import com.obvario.uimodel.ui.BaseBindAdapter
import app.databinding.StudentItemBinding

class GradeStudentAdapter(
    val clickCallback: (delState: Boolean, isChecked: Boolean, data: StudentsEntity) -> Unit
) :
    BaseBindAdapter<StudentsEntity, StudentItemBinding>(
        layoutRes = R.layout.item_grade_student_detail,
        16
    ) {

    var editMode: Boolean = false

    /**
     * Set by a tap just before notifyItemChanged and cleared on the next edit-mode bind, so the
     * rebound row updates its checkbox without replaying the slide-in.
     */
    private var skipAnimation = false

    init {
        setOnItemClickListener { _, view, position ->
            DataBindingUtil.findBinding<StudentItemBinding>(view)?.apply {
                if (editMode) {
                    skipAnimation = true
                    // The new state is the inverse of what the checkbox showed: a checked box
                    // makes isCheck false. Outside edit mode isCheck is left as it is.
                    val isCheck = selectCheck.isChecked
                    getItem(position).apply {
                        this.isCheck = !isCheck
                    }
                    notifyItemChanged(position)
                }
                clickCallback(editMode, getItem(position).isCheck, getItem(position))
            }
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<StudentItemBinding>,
        item: StudentsEntity
    ) {
        super.convert(holder, item)
        holder.dataBinding?.apply {
            userNum.isVisible = item.userNum != null
            setSelectable(editMode)
            if (editMode) {
                if (!skipAnimation) {
                    // The checkbox slides in from the right while the icon slides out to the
                    // right.
                    selectCheck.animation = AnimationUtils.makeInAnimation(context, false)
                    iconView.animation = AnimationUtils.makeOutAnimation(context, true)
                }
                skipAnimation = false
                selectCheck.isChecked = item.isCheck
            } else {
                // The reverse slide plays only while the checkbox is still showing, so rows that
                // were never in edit mode do not animate.
                if (selectCheck.isVisible) {
                    selectCheck.animation = AnimationUtils.makeOutAnimation(context, true)
                    iconView.animation = AnimationUtils.makeInAnimation(context, false)
                }
            }
        }
    }
}
