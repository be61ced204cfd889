/*
 * Shows one class's details in a bottom sheet built with DialogPlus: the class name and number go
 * into text views, and the class's teachers fill a grid. The dialog is built once in the
 * constructor, so show and dismissIfShowing can be called right away. The grid has 60 spans per
 * row, and TeacherSpanSizeLookup splits each row evenly among up to five teachers. Confirm passes
 * the entity's classId to the callback from setOnConfirm; cancel closes the sheet.
 */
package app.classes

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.adapter.PopDivClassUserAdapter
import com.obvario.mrzy.ui.teacher.classes.entity.DivClassEntity
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

/**
 * 班级信息
 */
class ClassInfoDialog(
    context: Context,
    val entity: DivClassEntity
) {

    lateinit var dialog: DialogPlus
    private var onConfirm: ((classId: Int) -> Unit)? = null

    init {
        initDialog(context)
    }

    fun initDialog(context: Context) {
        // Width -1 and height -2 are the ViewGroup.LayoutParams match-parent and wrap-content
        // values, so the sheet spans the screen and is as tall as its content.
        dialog = DialogPlus.newDialog(context)
            .setCancelable(true).setGravity(Gravity.BOTTOM).setContentWidth(-1)
            .setContentHeight(-2).setOnBackPressListener { dialogPlus: DialogPlus ->
                dialogPlus.dismiss()
            }
            .setContentHolder(ViewHolder(R.layout.pop_add_div_class))
            .setContentBackgroundResource(R.color.transparent)
            .setOverlayBackgroundResource(R.color.pop_overlay)
            .setOnClickListener { dialog, view ->
                when (view.id) {
                    R.id.tv_cancel -> dismissIfShowing()
                    R.id.tv_confirm -> {
                        // The dialog is not dismissed here, so the confirm callback must call
                        // dismissIfShowing if the sheet should close.
                        onConfirm?.invoke(entity.classId)
                    }
                }
            }
            .setMargin(
                context.resources.getDimensionPixelSize(R.dimen.dp_16), 0,
                context.resources.getDimensionPixelSize(R.dimen.dp_16),
                context.resources.getDimensionPixelSize(R.dimen.dp_16)
            )
            .create()
        dialog.getHolderView().run {
            findViewById<TextView>(R.id.tv_class_name).text = entity.divClass
            findViewById<TextView>(R.id.tv_class_no).text = entity.classId.toString()
            val recyclerView = findViewById<RecyclerView>(R.id.rv_teacher)
            // Total spans per row. Every row of layoutPlans in TeacherSpanSizeLookup sums to this
            // value, so the two must change together.
            val spanCount = 60
            val manager = GridLayoutManager(context, spanCount)
            val teacherAdapter = PopDivClassUserAdapter(dataList = entity.teacher)
            manager.setSpanSizeLookup(TeacherSpanSizeLookup(teacherAdapter))
            recyclerView.layoutManager = manager
            recyclerView.adapter = teacherAdapter
        }
    }


    fun setOnConfirm(confirm: ((classId: Int) -> Unit)?) {
        this.onConfirm = confirm
    }

    fun show() {
        if (!dialog.isShowing()) {
            dialog.show()
        }
    }

    fun dismissIfShowing() {
        if (dialog.isShowing()) {
            dialog.dismiss()
        }
    }

    private class TeacherSpanSizeLookup(val adapter: PopDivClassUserAdapter) : GridLayoutManager.SpanSizeLookup() {
        private val spanCount = 5

        private val layoutPlans = arrayOf(
            intArrayOf(60, 0, 0, 0, 0),
            intArrayOf(30, 30, 0, 0, 0),
            intArrayOf(20, 20, 20, 0, 0),
            intArrayOf(15, 15, 15, 15, 0),
            intArrayOf(12, 12, 12, 12, 12)
        )

        /**
         * Items per row is min(itemCount, 5), and each item takes plan[position % count] spans
         * from the plan for that count. With 3 teachers, count is 3 and each item takes 20 of 60
         * spans, giving three per row. With 7 teachers, count is 5 and each item takes 12, giving
         * rows of five. The zeros in the plans are never read, because index is always below
         * count.
         */
        override fun getSpanSize(position: Int): Int {

            val count =
                if (adapter.itemCount < spanCount) adapter.itemCount else spanCount
            val index = position % (count)
            val plan = layoutPlans[count - 1]
            return plan[index]
        }

    }

}
