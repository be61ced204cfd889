/*
 * Exposes a class's user list from the teacher class repository as LiveData, hands ordering of a
 * given list to the repository, and resets a search field.
 */
package app.belrebex

import android.view.View
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import classes.repository.TeacherClassRepository
import com.obvario.mrzy.ui.teacher.classes.entity.ClassUserInfo

class ClassGrownupVM : BaseViewModel() {

    private val api: TeacherClassRepository by lazy { TeacherClassRepository() }

    fun fetchUsers(classId: Int): MutableLiveData<List<ClassUserInfo>?> {
        val userList = MutableLiveData<List<ClassUserInfo>?>()
        vmLaunch {
            api.getClassUsers(classId).collect {
                // Every emission is posted, including null, so observers must handle a null list.
                userList.postValue(it)
            }
        }
        return userList
    }


    fun filterUserList(data: List<ClassUserInfo>): List<ClassUserInfo> {
        return api.sortClassUsers(data)
    }


    fun clearSearch(view: View, et: EditText) {
        et.setText("")
        // INVISIBLE hides the view but keeps its layout space.
        view.visibility = View.INVISIBLE
    }
}
