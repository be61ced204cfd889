/*
 * Holds app-wide session state in one lazily created instance: the user record and avatar link,
 * the folder list, the chosen classes, a refresh flag and a toast switch. Views observe it through
 * LiveData and ObservableField. updateUser fills it from the database flow, callers replace the
 * lists through the setters, and logout clears the user, link, folders and refresh flag, then
 * drops the instance so the next getInstance builds a fresh one.
 */
package app.viewmodel

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obvario.mrzy.common_ui.login.entity.UserEntity
import app.dbhelper.DbHelp
import model.FolderItem
import model.ClassInfo
import smartdevice.SmartDeviceManager
import app.util.showToastText

class CommentData {
    companion object {

        private var sInstance: CommentData? = null

        @get:JvmName("instanceProperty")
        val instance: CommentData
            get() = getInstance()

        fun get(): CommentData = getInstance()

        fun getInstance(): CommentData {
            // The outer null test skips the lock once an instance exists; the inner test keeps two
            // threads that both passed the first one from each building an instance.
            if (sInstance == null) synchronized(CommentData::class.java) {
                if (sInstance == null) {
                    sInstance = CommentData()
                }
            }
            return sInstance!!
        }

    }

    private val comments = MutableLiveData<ArrayList<FolderItem>>()

    fun getComments(): LiveData<ArrayList<FolderItem>> = comments

    var isToastEnabled = false
    private var refreshing = false
    var loggedIn = false
    val selectedIds = HashSet<String>()

    val selectedComments = MutableLiveData<ArrayList<ClassInfo>>()

    fun setSelectedComments(comments: ArrayList<ClassInfo>?) {
        selectedComments.value = comments
    }

    /**
     * Gives null instead of throwing for a null list, an empty list, a negative index or an index
     * past the end; for example, index 3 on a 3-item list yields null through getOrNull.
     */
    fun getSelectedComment(index: Int): ClassInfo? {
        val value = selectedComments.value
        return when {
            value.isNullOrEmpty() -> null
            index < 0 -> null
            else -> value.getOrNull(index)
        }
    }

    val userData = ObservableField<UserEntity?>()

    val user: UserEntity?
        get() = userData.get()

    private val url = ObservableField<String?>()

    fun getUrl() = url


    fun logout() {
        url.set(null)
        userData.set(null)
        // Posted, as logout also runs on the worker thread of a rejected request.
        comments.postValue(null)
        refreshing = false
        // After this, getInstance returns a new object, while code that kept the old reference
        // still points at the old one.
        sInstance = null
        SmartDeviceManager.getInstance().release()
    }



    fun showToast(context: Context, desc: String) {
        // Toasts stay silent until isToastEnabled is set, since it starts false.
        if (isToastEnabled) context.showToastText(desc)
    }

    fun setComments(data: ArrayList<FolderItem>) {
        this.comments.value = data
    }

    suspend fun updateUser() {
        // collect suspends the calling coroutine until the database flow completes. Null emissions
        // are skipped and leave the current user and avatar unchanged.
        DbHelp.getUserFlowInfo().collect { userEntity ->
            userEntity?.let {
                // Another account's classes are not this one's: its own are loaded anew (getTab).
                if (user != null && user?.openId != it.openId) selectedComments.postValue(null)
                userData.set(it)
                url.set(it.userAvatar)
            }
        }
    }

    fun setUrl(url: String) {
        this.url.set(url)
    }

    fun isRefreshing() = refreshing

    fun setRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
    }

}
