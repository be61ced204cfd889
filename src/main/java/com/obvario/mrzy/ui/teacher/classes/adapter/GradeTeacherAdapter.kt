/*
 * Lists a grade's teachers and treats the signed-in teacher's own row differently: it shows no
 * delete image and its taps never reach teacherClickListener. A row's title shows when its admins
 * value grants school permission or permission for the current keyword. The subject badge text and
 * background come from GradeFormatter.
 */
package com.obvario.mrzy.ui.teacher.classes.adapter

import androidx.core.view.isVisible
import app.bridge.GradeFormatter
import app.viewmodel.CommentData
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.entity.UserBaseEntity
import com.obvario.mrzy.common_ui.login.entity.UserEntity
import com.obvario.mrzy.ui.teacher.classes.entity.TeacherEntity
import com.obvario.uimodel.ui.BaseBindAdapter
import app.databinding.TeacherItemBinding
import toast.parseDigits

class GradeTeacherAdapter(
    private val teacherClickListener: (UserBaseEntity) -> Unit
) :
    BaseBindAdapter<TeacherEntity, TeacherItemBinding>(
        layoutRes = R.layout.item_grade_teacher_detail,
        16
    ) {

    /**
     * Checked against each row's admins during bind; rows already bound are not refreshed when it
     * changes.
     */
    var keyword = ""

    init {
        setOnItemClickListener { _, _, position ->
            if (currentUser.openId != getItem(position).openId) {
                teacherClickListener(getItem(position))
            }
        }
    }

    /**
     * Read once at construction; the !! throws if no user data is held at that moment.
     */
    private val currentUser: UserEntity =
        CommentData.get().userData.get()!!

    override fun convert(
        holder: BaseDataBindingHolder<TeacherItemBinding>,
        item: TeacherEntity
    ) {
        super.convert(holder, item)
        holder.dataBinding?.apply {
            deleteImage.isVisible = currentUser.openId != item.openId
            with(item.admins) {
                val hasSchoolPermission = isHasSchoolPermission
                val hasClassIdsPermission = isHasClassIdsPermission(keyword)
                titleText.isVisible = hasSchoolPermission || hasClassIdsPermission
            }
            // For example, a subject parsed as 3 selects index 2; the returned pair supplies the
            // label text and the background resource.
            val subjectIdIcon = GradeFormatter.getSubjectIcon(
                // 科目ID从1开始
                parseDigits(context, item.userSubject) - 1
            )
            this.subjectText?.setBackgroundResource(subjectIdIcon.second)
            this.subjectText?.text = subjectIdIcon.first
        }
    }
}
