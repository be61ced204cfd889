/*
 * Shows the grade entries in a data-bound list and lets the user leave one. Tapping a row's error
 * view asks the view model to quit that grade by position and id. The view model's quit result
 * carries a position paired with a success flag. It then either removes that row or shows a
 * failure toast.
 */
package com.obvario.mrzy.common_ui.occupation.adapter

import app.databinding.TextTripleBinding
import model.ClassInfo
import app.util.showToastRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.occupation.ui.AddTeachGradeActivity
import com.obvario.uimodel.ui.BaseBindAdapter
import occupation.vm.GradeSchoolViewModel

/**
 * 年级列表
 */
class AdapterGrade(
    activity: AddTeachGradeActivity, model: GradeSchoolViewModel,
    layoutId: Int = R.layout.item_grade
) :
    // 16：数据绑定变量 id
    BaseBindAdapter<ClassInfo, TextTripleBinding>(layoutId, 16) {
    init {
        setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInLeft)
        addChildClickViewIds(R.id.error)
        setOnItemChildClickListener { _, _, position ->
            val gradeId = data[position].id
            model.quitGrade(position, gradeId)
        }

        // Observed for the activity's lifetime; the position in the result must still match the
        // current data list, or a different row is removed.
        model.quitResult().observe(activity) {
            if (it.second) {
                data.removeAt(it.first)
                notifyItemRemoved(it.first)
            } else {
                activity.showToastRes(R.string.deleteFiled)
            }
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<TextTripleBinding>, item: ClassInfo
    ) {
        super.convert(holder, item)
        holder.dataBinding?.let { dataBinding ->
            dataBinding.titleView.text = item.name
            val studentCount = context.getString(R.string.textStudentCount, item.count)
            dataBinding.detailView.text = studentCount
            // identityType is treated as 1-based: a value of 1 picks the first array entry, while
            // 0 would index -1 and throw.
            dataBinding.timeView.text =
                context.resources.getTextArray(R.array.identityType)[item.identityType - 1]
        }
    }
}
