package app.bridge

import app.util.showToastText
import com.obvario.mrzy.MrzyApplication
import mironix.ErrorCode
import mironix.NetBaseModel

open class ServerErrorHandler : NetBaseModel() 
{
    /**
     * Every instance installs the same shared action.
     */
    init 
	{
        setErrorCallback( ServerErrorAction )
    }


    /**
     * Maps error codes to toast text; codes not listed here show nothing.
     */
    object ServerErrorAction : (Int, String) -> Unit 
	{
        override fun invoke(errorCode: Int, message: String) 
		{
            when {
                errorCode == ErrorCode.serverError() -> 
				{
                    MrzyApplication.instance.showToastText("服务器错误")
                }
                errorCode == ErrorCode.forbidden() -> 
				{
                    MrzyApplication.instance.showToastText("签名错误")
                }
                errorCode == ErrorCode.notFound() -> 
				{
                    MrzyApplication.instance.showToastText("请求不存在")
                }
                errorCode == ErrorCode.unauthorized() -> 
				{
                    // Here unauthorized only shows the toast; nothing is cleared and no screen is
                    // opened.
                    MrzyApplication.instance.showToastText("登录失效 即将重新登录")
                }
                errorCode == ErrorCode.badRequest() -> 
				{
                    MrzyApplication.instance.showToastText("参数错误")
                }
                errorCode == ErrorCode.methodNotAllowed() -> 
				{
                    MrzyApplication.instance.showToastText("方法错误")
                }
                // For exception, no-network and timeout errors the message passed in is shown
                // unchanged.
                errorCode == ErrorCode.exceptionError()
                        || errorCode == ErrorCode.noNetworkError() 
						|| errorCode == ErrorCode.timeoutError() -> 
				{
                    MrzyApplication.instance.showToastText(message)
                }
            }
        }

    }
}
