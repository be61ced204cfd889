/*
 * Backs the student picker for photo labels: it loads a class's users from TeacherClassRepository,
 * sorts lists through the same repository, clears the search input, and exposes a one-way
 * dismissed flag as read-only LiveData.
 */
package app.belrebex

import android.view.View
import android.widget.EditText
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import classes.repository.TeacherClassRepository
import com.obvario.mrzy.ui.teacher.classes.entity.ClassUserInfo

class PhotoEditSelectStudentVM : BaseViewModel() {
    private val classRepository by lazy {
        TeacherClassRepository()
    }

    fun filterUsers(data: List<ClassUserInfo>): List<ClassUserInfo> {
        return classRepository.sortClassUsers(data)
    }

    fun resetInput(view: View, et: EditText) {
        et.setText("")
        view.visibility = View.INVISIBLE
    }

    private val dismissedFlag = MutableLiveData<Boolean>()
    val dismissedFlagData: LiveData<Boolean> get() = dismissedFlag
    fun markDismissed(view: View) {
        dismissedFlag.value = true
    }

    /**
     * Each call returns a new LiveData, and a null or empty result is never posted, so observers
     * then receive nothing.
     */
    fun getUserListFromServer(classId: Int): MutableLiveData<List<ClassUserInfo>> {
        val userListLiveData = MutableLiveData<List<ClassUserInfo>>()
        vmLaunch {
            classRepository.getClassUsers(classId).collect {
                if (!it.isNullOrEmpty()) {
                    // postValue can be called from any thread, unlike setting value.
                    userListLiveData.postValue(it)
                }
            }
        }
        return userListLiveData
    }
}
