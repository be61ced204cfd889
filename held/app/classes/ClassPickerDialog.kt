package app.classes

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.obvario.mrzy.R
import com.pelralix.weellibrary.base.WheelItemView
import th.StringWheelItem
import vf.a_2
import vf.b_2
import vf.u_2

/**
 * 班级选择
 */

class ClassPickerDialog(context: Context) {

    lateinit var dialog: a_2

    lateinit var wheelView1: WheelItemView
    lateinit var wheelView2: WheelItemView
    lateinit var wheelView3: WheelItemView
    lateinit var wheelView4: WheelItemView

    /**
     * With a null listener, confirm clicks do nothing.
     */
    private var onConfirmListener: ((wheelIndex1: Int, wheelIndex2: Int, wheelIndex3:Int, wheelIndex4: Int) -> Unit)? = null

    fun setupDialog(context: Context) {

        val builder: b_2 = a_2.r(context).x(true)
            .D(Gravity.BOTTOM).G {dialogPlus -> dismissDialog(dialogPlus) }
            .B(ViewGroup.LayoutParams.MATCH_PARENT)
            .z(ViewGroup.LayoutParams.WRAP_CONTENT)
            .A(u_2(R.layout.pop_add_class))
            .y(R.color.transparent)
            .K(R.color.pop_overlay)
            .F(
                context.resources.getDimensionPixelSize(R.dimen.dp_16),
                0,
                context.resources.getDimensionPixelSize(R.dimen.dp_16),
                context.resources.getDimensionPixelSize(R.dimen.dp_16)
            )
            .H { dialogPlus, view ->
                onConfirmClick(
                    this,
                    dialogPlus,
                    view
                )
            }
        dialog = builder.a()

        val dialogView = dialog.m()

        wheelView1 = dialogView.findViewById(R.id.wheelview1)
        wheelView2 = dialogView.findViewById(R.id.wheelview2)
        wheelView3 = dialogView.findViewById(R.id.wheelview3)
        wheelView4 = dialogView.findViewById(R.id.wheelview4)

        // Grade names come from resources; the confirm callback reports them 1-based.
        val items = context.resources.getStringArray(R.array.arrayGradesName).map { StringWheelItem(it) }

        wheelView1.setItems(items.toTypedArray())
        wheelView1.b(0, false)

        var list1 = mutableListOf<StringWheelItem>()
        // Class labels run 1班 to 180班, so index 0 is class 1.
        for (i in 1..180) {
            list1.add(StringWheelItem("${i}班"))
        }
        wheelView2.setItems(list1.toTypedArray())
        wheelView2.b(0, false)

        val list2 = mutableListOf<StringWheelItem>()
        // Student counts run from 0 to 499, so each index equals its count.
        for (i in 0 until 500) {
            list2.add(StringWheelItem("${i}位学生"))
        }
        wheelView3.setItems(list2.toTypedArray())
        // Index 26 matches the label 26位学生.
        wheelView3.b(26, false)

        val list3 = mutableListOf<StringWheelItem>()
        // Index 0 is 任课老师 and index 1 is 班主任; the callback passes this index unchanged.
        list3.add(StringWheelItem("任课老师"))
        list3.add(StringWheelItem("班主任"))
        wheelView4.setItems(list3.toTypedArray())
    }

    fun dismiss() {
        if (dialog.q()) {
            dialog.l()
        }
    }

    fun show() {
        if (!dialog.q()) {
            dialog.v()
        }
    }

    fun setOnConfirmListener(listener: ((wheelIndex1: Int, wheelIndex2: Int, wheelIndex3:Int, wheelIndex4: Int) -> Unit)?) {
        onConfirmListener = listener
    }

    companion object {
        private fun dismissDialog(dialogPlus: a_2) {
            dialogPlus.l()
        }

        private fun onConfirmClick(
            popup: ClassPickerDialog,
            dialogPlus: a_2,
            view: View
        ) {
            // Confirm only calls the listener and leaves the dialog open.
            if (view.id == R.id.btn_confirm) {
                // Grade and class are shifted to 1-based, e.g. index 0 on both gives 1 and 1.
                // Student count and role stay as raw indices.
                popup.onConfirmListener?.invoke(
                    popup.wheelView1.selectedIndex + 1,
                    popup.wheelView2.selectedIndex + 1,
                    popup.wheelView3.selectedIndex,
                    popup.wheelView4.selectedIndex
                )
            }
        }
    }

    init {
        setupDialog(context)
    }
}
