package app.viewmodel

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obvario.mrzy.common_ui.login.entity.UserEntity
import app.dbhelper.DbHelp
import folder.FolderItem
import model.ClassInfo
import smartdevice.SmartDeviceManager
import util.showToastText

class CommentData {
    companion object {

        private var instance: CommentData? = null

        fun getInstance(): CommentData {
            // The null check is repeated inside the lock so two threads cannot both create an
            // instance.
            if (instance == null) synchronized(CommentData::class.java) {
                if (instance == null) {
                    instance = CommentData()
                }
            }
            return instance!!
        }

    }

    private val comments = MutableLiveData<ArrayList<FolderItem>>()

    fun getComments(): LiveData<ArrayList<FolderItem>> = comments

    var toastEnabled = false
    var refreshing = false
    val selectedIds = HashSet<String>()

    private val selectedComments = MutableLiveData<ArrayList<ClassInfo>>()

    fun setSelectedComments(comments: ArrayList<ClassInfo>?) {
        selectedComments.value = comments
    }

    fun getSelectedComments(): LiveData<ArrayList<ClassInfo>> = selectedComments

    fun getSelectedComment(index: Int): ClassInfo? {
        val value = selectedComments.value
        return when {
            value.isNullOrEmpty() -> null
            index < 0 -> null
            else -> value[index]
        }
    }

    private val userData = ObservableField<UserEntity?>()

    fun getUser() = userData.get()

    fun getUserData() = userData

    private val url = ObservableField<String?>()

    fun getUrl() = url


    fun logout() {
        url.set(null)
        userData.set(null)
        comments.value = null
        refreshing = false
        // Dropping the instance makes the next getInstance() build a fresh object; holders of the
        // old reference still see the old one.
        instance = null
        SmartDeviceManager.getInstance().release()
    }



    fun showToast(context: Context, desc: String) {
        // Toasts stay silent until toastEnabled is set, since it starts false.
        if (toastEnabled) context.showToastText(desc)
    }

    fun setComments(data: ArrayList<FolderItem>) {
        this.comments.value = data
    }

    suspend fun updateUser() {
        // Each non-null user replaces both the user data and the avatar url; null emissions are
        // skipped. This suspends until the flow completes.
        DbHelp.getUserFlowInfo().collect { userEntity ->
            userEntity?.let {
                userData.set(it)
                url.set(it.userAvatar)
            }
        }
    }

    fun setUrl(url: String) {
        this.url.set(url)
    }

}
