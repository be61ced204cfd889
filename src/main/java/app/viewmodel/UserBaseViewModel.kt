/*
 * Adds account actions on top of the server-error handling base: binding a phone number and
 * loading the user's class list into the shared CommentData selection. Each action starts work
 * through vmLaunch and collects a repository flow. The repository is created on first use and
 * shared by every call on this view model.
 */
package app.viewmodel

import android.content.Context
import app.bridge.ServerErrorHandler
import com.obvario.mrzy.R
import mironix.NetBaseModel
import app.repository.UserRepository
import app.util.showToastRes
import app.util.showToastText

open class UserBaseViewModel : ServerErrorHandler() {

    @get:JvmName("repositoryProperty")
    private val repository by lazy {
        UserRepository()
    }

    fun getRepository() = repository

    fun bindPhone(
        context: Context, phone: String, code: String, isSuccess: (isRight: Boolean) -> Unit
    ) {
        // Checks run in order and stop at the first failure. A phone of any length other than 11
        // shows the phone hint; only after that is an empty code reported. Neither case contacts
        // the server.
        when {
            phone.length != 11 -> {
                context.showToastRes(R.string.textInputValidPhone)
            }

            code.isEmpty() -> {
                context.showToastRes(R.string.login_verify)
            }

            else -> {
                this.vmLaunch {
                    repository.bindPhone(phone, code).collect {
                        it?.run {
                            // The reply is accepted only when it echoes the phone that was sent. A
                            // null reply or a different phone shows the invalid-code toast, and
                            // isSuccess is not called.
                            if (this.phone == phone) {
                                isSuccess(this.isRight)
                            } else {
                                context.showToastText("请输入有效的验证码")
                            }
                        } ?: context.showToastText("请输入有效的验证码")
                    }
                }
            }
        }
    }

    fun getTab(refresh: Boolean = false) {
        this.vmLaunch {
            // An empty or null result clears the selection. With refresh true, any other result
            // replaces it. With refresh false, an existing list of equal size is kept only when it
            // shares no item with the new one. For example, old [A,B] and new [A,C] is replaced,
            // while old [A,B] and new [C,D] is kept.
            repository.getMyClassList().collect { comments ->
                if (comments.isNullOrEmpty()) {
                    CommentData.getInstance().setSelectedComments(null)
                } else if (refresh) {
                    CommentData.getInstance().setSelectedComments(comments)
                } else {
                    val allComments = CommentData.getInstance().selectedComments.value
                    if (allComments.isNullOrEmpty()) {
                        CommentData.getInstance().setSelectedComments(comments)
                    } else if (allComments.size == comments.size) {
                        // 数量相同时，仅在存在相同班级时更新
                        allComments.firstOrNull {
                            comments.contains(it)
                        }?.let { CommentData.getInstance().setSelectedComments(comments) }
                    } else {
                        CommentData.getInstance().setSelectedComments(comments)
                    }
                }
            }
        }
    }
}
