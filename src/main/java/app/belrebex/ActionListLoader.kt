/*
 * Fills the shared action list by role and hands it to the sheet dialog; teachers get teacher
 * entries followed by student entries.
 */
package app.belrebex

import dialog.ActionSheetDialog
import layout.LayoutOptions

class ActionListLoader(
    private val teacher: Boolean,
    private val list: ArrayList<LayoutOptions>,
    private val vm: GradeHomeDetailVm,
    private val callback: ActionSheetDialog
) {
    fun load() {
        if (teacher) {
            list += vm.teacherActionList
            list += vm.studentActionList
        } else {
            list += vm.studentActionList
        }
        // The list was appended to, not cleared, so anything already in it stays ahead of the new
        // entries.
        callback.setData(list)
    }
}
