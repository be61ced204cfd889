/*
 * A network model base whose constructor installs a shared error action that maps error codes to
 * toasts. The mapping matches the login handler's, except that an unauthorized code only shows its
 * toast, with no login redirect or logout.
 */
package app.bridge

import app.util.showToastText
import com.obvario.mrzy.AppClient
import mironix.ErrorCode
import mironix.NetBaseModel

open class ServerErrorHandler : NetBaseModel() 
{
    init 
	{
        // Each instance assigns the same singleton, so all subclasses report errors in the same
        // way.
        errorCallback = ServerErrorAction
    }


    object ServerErrorAction : (Int, String) -> Unit 
	{
        override fun invoke(errorCode: Int, message: String) 
		{
            when {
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
                    AppClient.app().showToastText("登录失效 即将重新登录")
                }
                errorCode == ErrorCode.badRequest -> 
				{
                    AppClient.app().showToastText("参数错误")
                }
                errorCode == ErrorCode.methodNotAllowed -> 
				{
                    AppClient.app().showToastText("方法错误")
                }
                // These three codes show the message supplied with the error instead of a fixed
                // text. Codes not listed show nothing.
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
