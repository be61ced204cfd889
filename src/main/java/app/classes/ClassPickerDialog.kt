/*
 * Builds a bottom-anchored DialogPlus sheet with four wheel pickers for grade, class number,
 * student count and role, and reports the chosen values through a callback. The init block runs
 * setupDialog, which creates the dialog, finds the wheels in its content view and fills them, so
 * every lateinit field is set before show or dismiss is called. Clicks inside the sheet go to
 * onConfirmClick, which converts the wheel positions to values and passes them to the listener set
 * by setOnConfirmListener.
 */
package app.classes

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.obvario.mrzy.R
import com.pelralix.weellibrary.base.WheelItemView
import wheel.StringWheelItem
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.DialogPlusBuilder
import com.orhanobut.dialogplus.ViewHolder

/**
 * 班级选择
 */

class ClassPickerDialog(context: Context) {

    lateinit var dialog: DialogPlus

    lateinit var gradeWheel: WheelItemView
    lateinit var classNumWheel: WheelItemView
    lateinit var studentCountWheel: WheelItemView
    lateinit var roleWheel: WheelItemView

    /**
     * Receives grade and class number as 1-based values, the student count as the count itself,
     * and the role as the wheel position (0 or 1). It stays null until setOnConfirmListener is
     * called, and while it is null, confirming does nothing.
     */
    private var onConfirmListener: ((grade: Int, classNum: Int, studentCount:Int, role: Int) -> Unit)? = null

    fun setupDialog(context: Context) {

        val builder: DialogPlusBuilder = DialogPlus.newDialog(context).setCancelable(true)
            .setGravity(Gravity.BOTTOM).setOnBackPressListener {dialogPlus -> dismissDialog(dialogPlus) }
            .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setContentHolder(ViewHolder(R.layout.pop_add_class))
            .setContentBackgroundResource(R.color.transparent)
            .setOverlayBackgroundResource(R.color.pop_overlay)
            .setMargin(
                context.resources.getDimensionPixelSize(R.dimen.dp_16),
                0,
                context.resources.getDimensionPixelSize(R.dimen.dp_16),
                context.resources.getDimensionPixelSize(R.dimen.dp_16)
            )
            .setOnClickListener { dialogPlus, view ->
                onConfirmClick(
                    this,
                    dialogPlus,
                    view
                )
            }
        dialog = builder.create()

        val dialogView = dialog.getHolderView()

        gradeWheel = dialogView.findViewById(R.id.wheelview1)
        classNumWheel = dialogView.findViewById(R.id.wheelview2)
        studentCountWheel = dialogView.findViewById(R.id.wheelview3)
        roleWheel = dialogView.findViewById(R.id.wheelview4)

        // Grade labels come from a string resource, and confirm reports the position plus one, so
        // the first entry maps to grade 1.
        val items = context.resources.getStringArray(R.array.arrayGradesName).map { StringWheelItem(it) }

        gradeWheel.setItems(items.toTypedArray())
        gradeWheel.setSelectedIndex(0, false)

        var classNumItems = mutableListOf<StringWheelItem>()
        // Builds 180 entries labelled 1 to 180, so position 2 ("3班") is reported as class 3.
        for (i in 1..180) {
            classNumItems.add(StringWheelItem("${i}班"))
        }
        classNumWheel.setItems(classNumItems.toTypedArray())
        classNumWheel.setSelectedIndex(0, false)

        val studentCountItems = mutableListOf<StringWheelItem>()
        // Starting at 0 makes each position equal to its count, so the last entry is 499 and the
        // default position 26 below reports 26 students.
        for (i in 0 until 500) {
            studentCountItems.add(StringWheelItem("${i}位学生"))
        }
        studentCountWheel.setItems(studentCountItems.toTypedArray())
        studentCountWheel.setSelectedIndex(26, false)

        val roleItems = mutableListOf<StringWheelItem>()
        // Position 0 is the subject-teacher entry and position 1 is the head-teacher entry; this
        // position is the role value passed to the listener.
        roleItems.add(StringWheelItem("任课老师"))
        roleItems.add(StringWheelItem("班主任"))
        roleWheel.setItems(roleItems.toTypedArray())
    }

    fun dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss()
        }
    }

    fun show() {
        if (!dialog.isShowing()) {
            dialog.show()
        }
    }

    fun setOnConfirmListener(listener: ((grade: Int, classNum: Int, studentCount:Int, role: Int) -> Unit)?) {
        onConfirmListener = listener
    }

    companion object {
        private fun dismissDialog(dialogPlus: DialogPlus) {
            dialogPlus.dismiss()
        }

        private fun onConfirmClick(
            popup: ClassPickerDialog,
            dialogPlus: DialogPlus,
            view: View
        ) {
            // Only the confirm button fires the callback, and other clicks in the sheet are
            // ignored. This method does not dismiss the dialog, so closing it after confirm is
            // left to the caller.
            if (view.id == R.id.btn_confirm) {
                popup.onConfirmListener?.invoke(
                    popup.gradeWheel.selectedIndex + 1,
                    popup.classNumWheel.selectedIndex + 1,
                    popup.studentCountWheel.selectedIndex,
                    popup.roleWheel.selectedIndex
                )
            }
        }
    }

    /**
     * Declared after the properties, so onConfirmListener has already been set to null when
     * setupDialog runs.
     */
    init {
        setupDialog(context)
    }
}
