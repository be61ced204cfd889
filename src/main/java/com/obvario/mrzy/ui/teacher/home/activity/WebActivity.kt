/*
 * Hosts a WebView whose page and toolbar title are chosen from the integer from_where extra. Fixed
 * codes map to a title and a URL string resource, while the fallback builds a templated URL from
 * templateID, the optional rule_key and the stored token. initView loads the result through
 * ApiHolder.portalPage, then configureWebView enables JavaScript, storage and file access and
 * registers JsCardInterface as androidBridge. The inner WebClient hides the loading indicator when
 * a page finishes, logs load errors, and serves local image files for request URLs that carry a
 * marker. Back presses step through the WebView history before leaving the screen.
 */
package com.obvario.mrzy.ui.teacher.home.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import api.ApiHolder
import app.base.BaseActivity
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.home.scan.JsCardInterface
import app.bridge.FileChooserChromeClient
import app.bridge.WebFileChooser
import app.bridge.WxShareHelper
import app.databinding.WebViewBinding
import app.dbhelper.DbHelp
import app.util.getStringSafe as getSafeStr
import app.util.identity
import app.viewmodel.CommentData as UserSessionHolder
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

/**
 * 线上打包 用谷歌浏览器直接打开 chrome://inspect/#devices
 */
class WebActivity(private val layoutRes: Int = R.layout.activity_web) :
    BaseActivity<WebViewBinding>(true) {

    override fun getLayoutId(): Int = layoutRes
    /**
     * Set from the from_where extra and stays 0 when the screen opens without extras; it selects
     * the title and URL in initView.
     */
    private var fromWhere: Int = 0
    /**
     * When true, the fallback branch picks the exam-detail URL unless from_where is 101 to 103,
     * and the share button uses card type 701 instead of 700.
     */
    private var isMarkingMode: Boolean = false
    /**
     * Lazy, so it is first built in configureWebView, once the binding exists.
     */
    private val jsInterface: JsCardInterface by lazy { JsCardInterface(binding.appHost, this) }

    override fun initView() {
        // Without extras no URL is loaded, but the WebView is still configured and its clients are
        // attached.
        val b = intent.extras
        if (b != null) {
            // A missing key reads as 0, which falls through to the else branch below.
            fromWhere = b.getInt("from_where")
            val templateId = b.getInt("templateID")
            isMarkingMode = b.getBoolean("is_Marking_key")
            val rule = b.getString("rule_key")
            // Only code 106 keeps this value; every other branch below replaces it.
            var loadUrlStr: String = b.getString("check_update") ?: ""
            binding.toolbar.startOnClick = { onBackPressed() }
            // The share button is enabled and its handler installed only for code 105; the if
            // expression both assigns endOnClick and yields the flag.
            binding.toolbar.allowEndClick = (
                if (fromWhere == 105) {
                    // Shares a mini-program card through WxShareHelper, built from a bundled image
                    // and text formatted with the card type and templateId.
                    binding.toolbar.endOnClick = {
                        val cardType = if (isMarkingMode) "701" else "700"
                        val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.shard_card_img)
                        val shareText = getString(R.string.textShear, cardType, templateId)
                        WxShareHelper.shareMiniProgram(bitmap, shareText)
                    }
                    true
                } else {
                    false
                }
            )
            // Each fixed code sets a title. Most take their URL straight from a string resource,
            // 100 formats one with the user's subject and token, and 104 takes it from
            // tipQuestion.
            when (fromWhere) {
                106 -> {
                    binding.toolbar.titleRes = R.string.textCheckUpdate
                }
                107 -> {
                    binding.toolbar.titleRes = R.string.textPrivateDocM
                    loadUrlStr = getSafeStr(R.string.privacyDocument)
                }
                108 -> {
                    binding.toolbar.titleRes = R.string.textUserDocM
                    loadUrlStr = getSafeStr(R.string.agreementDocument)
                }
                109 -> {
                    binding.toolbar.titleRes = R.string.textDownload
                    loadUrlStr = getSafeStr(R.string.urlDownload)
                }
                100 -> {
                    binding.toolbar.titleRes = R.string.textSendScanCard
                    loadUrlStr = getString(
                        R.string.textWebUrl,
                        UserSessionHolder.instance.user!!.userSubject,
                        DbHelp.getToken()?.token ?: ""
                    ).identity
                }
                110 -> {
                    binding.toolbar.titleRes = R.string.textWelcomeUse
                    loadUrlStr = getSafeStr(R.string.urlWelcomeUse)
                }
                111 -> {
                    binding.toolbar.titleRes = R.string.textDevicesUse
                    loadUrlStr = getSafeStr(R.string.urlDeviceUse)
                }
                104 -> {
                    binding.toolbar.titleRes = R.string.textQuestionList
                    loadUrlStr = getString(R.string.tipQuestion)
                }
                else -> {
                    // With a rule, the marking-detail URL is formatted from templateId, the rule,
                    // a fixed string and the token, the toolbar title is left unchanged, and
                    // .identity is not applied here, unlike the other formatted URLs.
                    loadUrlStr = if (null != rule) {
                        getString(
                            R.string.urlMarkingDetailUrl,
                            templateId,
                            rule,
                            "1.5.20",
                            DbHelp.getToken()?.token ?: ""
                        )
                    } else {
                        // Branches are tried in order, so codes 101 to 103 win over isMarkingMode,
                        // and isMarkingMode wins over 105 and 112; e.g. 105 with is_Marking_key
                        // true loads the exam-detail URL.
                        val resourceId = when {
                            fromWhere == 101 -> {
                                binding.toolbar.titleRes = R.string.textTemplate
                                R.string.textCardTemplateUrl
                            }
                            fromWhere == 102 -> {
                                binding.toolbar.titleRes = R.string.textStatistics
                                R.string.textCardAnalyseUrl
                            }
                            fromWhere == 103 -> {
                                binding.toolbar.titleRes = R.string.textSetSortCode
                                R.string.textCardSortCordUrl
                            }
                            isMarkingMode -> {
                                binding.toolbar.titleRes = R.string.textScanDetail
                                R.string.textCardExmDetailUrl
                            }
                            fromWhere == 105 -> {
                                binding.toolbar.titleRes = R.string.textScanDetail
                                R.string.textCardDetailUrl
                            }
                            //扫描报错设置
                            fromWhere == 112 -> {
                                binding.toolbar.titleRes = R.string.textScanWrongSet
                                R.string.urlScanWrong
                            }
                            else -> 0
                        }
                        // Every resource chosen above takes the same three arguments: templateId,
                        // a fixed string and the token, which is empty when none is stored.
                        getString(
                            resourceId,
                            templateId,
                            "1.5.20",
                            DbHelp.getToken()?.token ?: ""
                        ).identity
                    }
                }
            }
            // The URL is loaded before configureWebView and the client assignments below run.
            binding.appHost.loadUrl(ApiHolder.portalPage(loadUrlStr))
        }
        configureWebView()
        val fileChooser = WebFileChooser(this)
        binding.appHost.webViewClient = WebClient()
        binding.appHost.webChromeClient = FileChooserChromeClient(fileChooser)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        // The loading indicator shown here is dismissed by WebClient.onPageFinished.
        showLoading()
        val settings = binding.appHost.settings
        settings.domStorageEnabled = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // This is a static switch, so it applies to every WebView in the process, not just this
        // one.
        WebView.setWebContentsDebuggingEnabled(true)
        settings.javaScriptEnabled = true
        settings.allowFileAccess = true
        settings.databaseEnabled = true
        settings.setAppCacheEnabled(true)
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        // initLaunch runs before the object is exposed to the page's JavaScript as
        // window.androidBridge.
        jsInterface.initLaunch()
        binding.appHost.addJavascriptInterface(jsInterface, "androidBridge")
        // 缩放
        settings.setSupportZoom(false)
        // 显示网页的缩放控件
        settings.builtInZoomControls = true
        // 隐藏网页的缩放控件
        settings.displayZoomControls = false
        settings.allowUniversalAccessFromFileURLs = true
        settings.allowFileAccessFromFileURLs = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        // 允许resize通过JavaScript js创建或打开窗口
        settings.javaScriptCanOpenWindowsAutomatically = true
        // 是否自动加载图片
        settings.loadsImagesAutomatically = true
        // 默认编码
        settings.defaultTextEncodingName = "utf-8"
        // Cookies, including third-party cookies for this WebView, are accepted.
        CookieManager.getInstance().run {
            setAcceptThirdPartyCookies(binding.appHost, true)
            setAcceptCookie(true)
            acceptCookie()
        }
    }

    /**
     * Declared inner so it can reach the activity's dismissLoading, getExternalFilesDir and
     * filesDir.
     */
    inner class WebClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            dismissLoading()

        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // Load errors are only logged under the tag tagg; nothing is shown to the user from
            // here.
            Log.d("tagg", error.toString())
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            Log.d("tagg", errorResponse.toString())
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            super.onReceivedSslError(view, handler, error)
            Log.d("tagg", error.toString())
        }

        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            // A null request yields the text "null" here, so url is never null in practice.
            var url: String? = request?.url.toString()
            if (url?.contains("androidKey") == true) {
                // Every occurrence of the marker is removed, and the remainder is used directly as
                // a file path.
                url = url.replace("androidKey", "")
                // Only a file inside the app's own files folder (its pictures and downloads) is served.
                val folder = (getExternalFilesDir(null) ?: filesDir).canonicalFile
                // Canonical paths resolve ".." segments and symbolic links before the prefix
                // check; a path outside the folder falls through to the default handling.
                if (File(url).canonicalFile.startsWith(folder)) try {
                    // The WebView reads the returned stream itself, and the type is always
                    // reported as image/jpg whatever the file holds.
                    return WebResourceResponse(
                        "image/jpg",
                        "UTF-8",
                        FileInputStream(File(url))
                    )
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
            }
            // Requests without the marker, outside the folder, or whose file is missing all get
            // the default behaviour.
            return super.shouldInterceptRequest(view, request)
        }
    }

    override fun onBackPressed() {
        // Back first steps through the page history, and leaves the activity only when there is
        // nothing left to go back to.
        if (binding.appHost.canGoBack()) {
            binding.appHost.goBack()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * Only from_where is passed, so templateID reads as 0 and rule_key as null; a code without
         * a fixed branch then builds the fallback URL with templateId 0.
         */
        fun start(context: Context, fromWhere: Int) {
            val bundle = Bundle()
            bundle.putInt("from_where", fromWhere)
            context.startActivity(Intent(context, WebActivity::class.java).putExtras(bundle))
        }
    }
}
