/*
 * A base repository whose constructor installs a shared error action that turns network error
 * codes into toasts. An unauthorized code also sends the user to the login screen and logs them
 * out. The exception, no-network and timeout codes show the message passed in, and any code not
 * listed does nothing.
 */
package app.bridge

import android.content.Intent
import app.util.showToastText
import com.obvario.mrzy.AppClient
import com.obvario.mrzy.common_ui.login.ActivityLogin
import mironix.BaseRepository
import mironix.ErrorCode
import app.viewmodel.CommentData

open class LoginErrorHandler : BaseRepository() 
{
    init 
	{
        // Every instance assigns the same singleton object, so all subclasses share one handler
        // unless they replace errorCallback after construction.
        errorCallback = LoginErrorAction

    }


    object LoginErrorAction : (Int, String) -> Unit 
	{
        override fun invoke(errorCode: Int, message: String) 
		{
            when 
			{
            errorCode == ErrorCode.serverError -> 
			{
                     AppClient.app().showToastText("服务器错误")
                }
             errorCode == ErrorCode.forbidden -> 
			 {
                     AppClient.app().showToastText("签名错误")
                }

                errorCode == ErrorCode.notFound -> 
				{
                    AppClient.app().showToastText("请求不存在")
                }

                errorCode == ErrorCode.unauthorized -> 
				{
					val context = AppClient.app()
                    context.showToastText("登录失效 即将重新登录")
                    val intent = Intent(context, ActivityLogin::class.java)
                    // The context is the application rather than an activity, so starting an
                    // activity from it needs a new task.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
					context?.startActivity(intent)
                    CommentData.getInstance().logout()
                }

                errorCode == ErrorCode.badRequest -> 
				{
                    AppClient.app().showToastText("参数错误")
                }

                errorCode == ErrorCode.methodNotAllowed -> 
				{
                    AppClient.app().showToastText("方法错误")
                }

                errorCode == ErrorCode.exceptionError
                        || errorCode == ErrorCode.noNetworkError 
						|| errorCode == ErrorCode.timeoutError -> 
				{
                     AppClient.app().showToastText(message)
                }  
        }
      }

    }
}
