/*
 * Builds WeChat share requests for images, mini programs and web pages and hands each to the
 * application's wxApi. Every method wraps a media object in a WXMediaMessage, attaches a
 * byte-array thumbnail, tags the request with a prefixed timestamp transaction and sends it; when
 * wxApi is null nothing is sent.
 */
package app.bridge

import android.graphics.Bitmap
import com.obvario.mrzy.AppClient
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject

object WxShareHelper {
    /**
     * 构造transaction
     * @param tips type参数
     * @return     transaction
     */
    fun createTransactionId(tips:String?): String {
        // For tips "img" the result is "img" followed by the current epoch milliseconds; null
        // gives the bare milliseconds, so two calls in the same millisecond produce the same id.
        if(tips == null){
            return System.currentTimeMillis().toString()
        }else{
            return "${tips}${System.currentTimeMillis()}"
        }
    }
    /**
     * 分享图片
     * @param scene 分享场景ID，0:好友 1:朋友圈 2:收藏
     */
    fun shareImage(bmp : Bitmap, scene : Int) {
        //初始化WXImageObject和WXMediaMessage对象
        val imgObj = WXImageObject(bmp)
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj
        //拉伸到固定尺寸作为缩略图
        val thumbBmp: Bitmap = Bitmap.createScaledBitmap(bmp, 300, 225, true)
        // The caller's bitmap is recycled here, so it must not be used after shareImage returns;
        // the thumbnail is scaled first because that reads those pixels.
        bmp.recycle()
        msg.thumbData = bmpToByteArray(thumbBmp, true)
        //    构造一个Req
        val req = SendMessageToWX.Req()
        req.transaction = createTransactionId("img")
        req.message = msg
        req.scene = scene
        // 调用api接口，发送数据到微信
        AppClient.app().wxApi?.sendReq(req)
    }

    /**
     * 分享小程序
     * @param thumbBmp 小程序预览图(分享展示的缩略图)
     * @param webPageUrl 兼容低版本的网页链接
     * @param title 小程序消息title
     * @param description 小程序消息desc
     * @param miniprogramType 小程序版本 0-正式版 1-测试版 2-体验版
     */
    fun shareMiniProgram(thumbBmp :Bitmap, webPageUrl :String, title : String = "", description : String = "", miniprogramType:Int = 0){
        //初始化WXMiniProgramObject和WXMediaMessage对象
        val miniProgramObj = WXMiniProgramObject()
        miniProgramObj.webpageUrl = webPageUrl  // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = miniprogramType// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName =  "gh_placeholder"    // 小程序原始id
        miniProgramObj.path = webPageUrl            //小程序页面路径
        val msg = WXMediaMessage(miniProgramObj)
        msg.title = title                    // 小程序消息title
        msg.description = description                //小程序消息desc
        // Scaled to 600x450, twice the 300x225 image thumbnail with the same 4:3 ratio; the passed
        // bitmap is not recycled.
        val thumbBmp2 : Bitmap = Bitmap.createScaledBitmap(thumbBmp, 600, 450, true)
        msg.thumbData = bmpToByteArray(thumbBmp2, true)     // 小程序消息封面图片
        // The scene is fixed to 0 below, so mini programs always go to a chat session and callers
        // cannot choose another scene.
        val req = SendMessageToWX.Req()
        req.transaction = createTransactionId("miniProgram")
        req.message = msg
        // 发送到会话
        req.scene = 0
        // 调用api接口，发送数据到微信
        AppClient.app().wxApi?.sendReq(req)
    }


    /**
     * 分享网页
     */
    fun shareWebpage(scene: Int = 0, thumbBmp : Bitmap, webTitle : String, webUrl : String, webDescribe : String){

        val webpageObj = WXWebpageObject(webUrl)
        val msg = WXMediaMessage(webpageObj)
        msg.title = webTitle
        msg.description = webDescribe
        // Unlike the other two methods, this thumbnail is converted at the size given, without
        // scaling.
        msg.thumbData = bmpToByteArray(thumbBmp, true)

        val req = SendMessageToWX.Req()
        req.transaction = createTransactionId("webpage")
        req.message = msg
        req.scene = scene
        // With the ?. call, a missing wxApi drops the request with no error and no return value.
        AppClient.app().wxApi?.sendReq(req)
    }

}
