/*
 * Backs a screen for listing and creating custom classes. Two text watchers and a checkbox
 * listener copy the class name, the count and a 0/1 flag into LiveData, and each text change
 * recomputes submitEnabled. fetchClassesFromServer loads one page of classes for the session user
 * into classes. addDivClass sends the form to the repository. When a class with that name already
 * exists, a confirm dialog offers to join it, and showClassDialog offers the same join through
 * joinDivClass.
 */
package app.belrebex

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.widget.CompoundButton
import androidx.lifecycle.MutableLiveData
import app.bridge.SimpleTextWatcher
import app.classes.ClassInfoDialog
import app.classes.ConfirmDialog
import app.util.showToast
import app.viewmodel.UserBaseViewModel
import app.viewmodel.CommentData as UserSessionHolder
import classes.repository.TeacherClassRepository
import com.obvario.mrzy.ui.teacher.classes.entity.DivClassEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClassDivVM : UserBaseViewModel() {

    private val repo by lazy { TeacherClassRepository() }
    val classes = MutableLiveData<List<DivClassEntity>>()
    /**
     * Nothing here changes pageNum, so each fetch requests page 0 unless a caller sets it.
     */
    var pageNum = 0
    val pageSize = 20
    val dialogShown = MutableLiveData(false)
    val className = MutableLiveData<String>()
    val classCount = MutableLiveData<String>()
    val submitEnabled = MutableLiveData(false)
    val nameWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            // The name is trimmed, so a name of only spaces counts as empty. The count is not
            // trimmed, so " 5" fails toIntOrNull.
            className.value = s.toString().trim()
            updateSubmitEnabled()
        }
    }
    val countWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            classCount.value = s.toString()
            updateSubmitEnabled()
        }
    }

    private fun updateSubmitEnabled() {
        // For example, name "A" with count "0" gives 0, which is not > 0, so submit stays off.
        // Count "abc" gives null, then 0, so it also stays off.
        submitEnabled.value = !className.value.isNullOrEmpty() && !classCount.value.isNullOrEmpty() && (classCount.value?.toIntOrNull() ?: 0) > 0
    }

    val checkedState = MutableLiveData(0)
    /**
     * The 1/0 value is passed as the flag argument of addClass.
     */
    val checkedListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        if (isChecked)
            checkedState.value = 1
        else
            checkedState.value = 0
    }

    fun fetchClassesFromServer() {
        vmLaunch {
            // With no user data the coroutine ends without touching classes, and null lists are
            // skipped, so the previous list stays.
            val user = UserSessionHolder.instance.userData.get() ?: return@vmLaunch
            repo.getDivClasses(user.openId, pageNum, pageSize).collect { list ->
                list?.let { classes.postValue(it) }
            }
        }
    }
    fun addDivClass(context: Context){
        // Returns before launching, so nothing is sent without a user and a school.
        val user = UserSessionHolder.instance.user?:return
        val schoolEntity = user.schoolEntity?:return
        vmLaunch {
            // The count uses toInt, relying on submitEnabled having required a positive integer.
            repo.addClass(0, 0, classCount.value?.toInt() ?: 0, checkedState.value ?: 0, schoolEntity.schoolId, user.openId, className.value).collect {
                //200表示添加成功了，否则数据data以String形式写入的其编码classId
                if (it.code == 200) {
                    "自定义班级添加成功".showToast()
                    getTab()
                    dialogShown.postValue(true)
                } else if (it.data.isNotEmpty()) {
                    // For any other code, non-empty data is the existing class id, e.g. "42"
                    // becomes 42. Empty data shows nothing.
                    val oldClassId = it.data.toInt()
                    // The dialog is built and shown on the main thread.
                    withContext(Dispatchers.Main) {
                        val dialog = ConfirmDialog(context)
                            .setMessage("名称为 “${className.value}”的班级已存在，\n是否直接加入？")
                            .setConfirmText("确定").setConfirmColor(Color.parseColor("#28A9FC"))
                        dialog.setOnConfirm { joinDivClass(oldClassId) }
                        dialog.show()
                    }
                }
            }
        }
    }

    private fun joinDivClass(oldClassId: Int) {
        UserSessionHolder.instance.user?.let {
            vmLaunch {
                // Only a true result shows the toast, refreshes and sets dialogShown. False does
                // nothing.
                repo.removeAlbumPhoto(it.openId, oldClassId, 2).collect {
                    if (it) {
                        "加入自定义班级成功".showToast()
                        getTab()
                        dialogShown.postValue(true)
                    }
                }
            }
        }
    }

    fun showClassDialog(context: Context,entity: DivClassEntity){
        val dialog = ClassInfoDialog(context, entity)
        // The callback receives a class id, starts the join, then closes the dialog.
        dialog.setOnConfirm {
            joinDivClass(it)
            dialog.dismissIfShowing()
        }
        dialog.show()
    }

}
