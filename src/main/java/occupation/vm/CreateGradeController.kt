/*
 * Adds a class for the logged-in teacher: addGrade opens a picker dialog, and its confirm callback
 * launches a coroutine that sends the picked values, plus the session user's school and openId, to
 * the repository. Each emitted result either refreshes the class tabs through setLoading or warns
 * of a duplicate, then closes the dialog.
 */
package occupation.vm

import android.content.Context
import app.classes.ClassPickerDialog
import app.grade.GradeRepository
import app.util.showToastText
import app.viewmodel.UserBaseViewModel
import app.viewmodel.CommentData as UserSessionHolder
import com.obvario.mrzy.ui.teacher.classes.activity.SecondActivity

open class CreateGradeController : UserBaseViewModel() {
    val model = GradeRepository()

    fun openSecondActivity(context: Context) {
        SecondActivity.startClassDiv(context)
    }

    fun addGrade(context: Context) {
        val dialog = ClassPickerDialog(context)

        dialog.setOnConfirmListener { gradeId, classNum, studentCount, role ->
            vmLaunch {
                // Needs a session user with a school entity; either !! throws if one is absent.
                val userEntity = UserSessionHolder.getInstance().user!!
                model.addClass(
                    classGroup = gradeId,
                    classNum = classNum,
                    classCnt = studentCount,
                    flag = role,
                    schoolId = userEntity.schoolEntity!!.schoolId,
                    teacherOpenId = userEntity.openId
                ).collect {
                    // A null result means the class was already added
                    if (it != null){
                        setLoading()
                        context.showToastText("添加班级成功")
                    }else{
                        context.showToastText("请勿重复添加班级")
                    }
                    // Runs for every emitted result, on success and on duplicate alike.
                    dialog.dismiss()
                }
            }
        }

        // The confirm listener is attached before the dialog is shown, so the first confirm is
        // handled.
        dialog.show()
    }

    /**
     * Reloads the user's classes after one was added or left, so the screens that observe them
     * update.
     */
    fun setLoading() {
        getTab(true)
    }

}
