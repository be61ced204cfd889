/*
 * Bridges a card/scan web page to native features inside WebActivity. appScan and nativeScan parse
 * JSON into ScanEntity and either open ScanCameraActivity or start JSScanProcessManager. Printing
 * and photo saving go to lazily built managers. publishNewCard and refreshScanCardList end the
 * page, one posting an EventBus event and the other setting an activity result. A camera return
 * flagged as uploaded tells the page, through notifyToJsManager, to refresh card detail.
 */
package com.obvario.mrzy.ui.teacher.home.scan

import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebView

import androidx.activity.result.ActivityResultLauncher

import app.event.EventType
import app.event.MessageEvent
import app.scan3.JSScanProcessManager
import app.scan3.JsPrintManager
import app.scan3.PhotoManager
import app.util.showToastText

import com.obvario.mrzy.common_ui.homo.activity.ScanCameraActivity
import com.obvario.mrzy.ui.teacher.home.activity.WebActivity
import com.obvario.mrzy.ui.teacher.home.scan.entity.ScanEntity

class JsCardInterface(
    private val webView: WebView,//父窗口webView用于反馈数据
    val context: WebActivity,//上下文
) : BaseJsInterface(webView,context) {
    /**
     * 打印管理
     */
    private val printManager by lazy {
        JsPrintManager(context)
    }
    /**
     * 页面跳转
     */
    var launch: ActivityResultLauncher<Intent>? = null
    /**
     * Must run before the activity is started, as registerForActivityResult requires; until then
     * launch is null and appScan's phone branch opens nothing.
     */
    fun initLaunch() {
        launch = context.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val intent = it.data
            // A missing result intent or extra counts as false, so only an explicit upload
            // refreshes the page.
            val isUpload = intent?.getBooleanExtra("Is_UpLoad", false) ?: false
            if(isUpload){
                notifyToJsManager.notifyUpdateCardDetail()
            }
        }
    }
    /**
     * 照片管理
     */
    private val photoManager: PhotoManager by lazy {
        PhotoManager(context)
    }

    @JavascriptInterface
    fun appScan(data: String){
        try {
            // Bad JSON or a failing scan start falls into the catch and shows a toast.
            val scan = Gson().fromJson(data,ScanEntity::class.java)
            // Only the exact value "PHONE" opens the camera screen; any other device uses the
            // native scan flow.
            if (scan.device.equals("PHONE")) {
                val intent = Intent(context, ScanCameraActivity::class.java)
                val bundle = Bundle()
                bundle.putString("templateID", scan.templateId.toString())
                bundle.putString("card_type", scan.cardType)
                intent.putExtras(bundle)
                launch?.launch(intent)
            } else {
                JSScanProcessManager.getInstance()
                    .startScan(true,context, scan)
            }
        }catch (e:Exception){
            context.showToastText("web 参数异常")
        }
    }
    /**
     * 启动本地扫描
     * @param data String
     */
    @JavascriptInterface
    fun nativeScan(data: String){
        // Always takes the native scan flow, whatever the device field says.
        val scan = Gson().fromJson(data,ScanEntity::class.java)
        JSScanProcessManager.getInstance().startScan(true,context,scan)
    }

    /**
     * 高拍仪保存图片
     * @param data Array<String>
     */
    @JavascriptInterface
    fun savePhotos(data: Array<String>) {
        photoManager.saveImages(data)
    }
    /**
     * 启动打印
     * @param data Array<String>
     */
    @JavascriptInterface
    fun startPrint(type: String,data: Array<String>, extra: String) {
        printManager.startPrint(type,data,extra)
    }
    /**
     * 记录发布卡卷id
     */
    @JavascriptInterface
    fun publishNewCard(templateID: String?, type: String) {
        // Subscribers get the template id, empty when null, plus its type.
        org.greenrobot.eventbus.EventBus.getDefault().post(
            MessageEvent(
                EventType.Refresh
            ).putExtra("templateID", templateID ?: "")
                .putExtra("template_type", type)
        )
        context.finish()
    }
    @JavascriptInterface
    fun refreshScanCardList(templateID: String?) {
        val intent = Intent()
        intent.putExtra("templateID", templateID)
        // Result code 3 carries templateID back to the launching screen.
        context.setResult(3, intent)
        context.finish()
    }
}
