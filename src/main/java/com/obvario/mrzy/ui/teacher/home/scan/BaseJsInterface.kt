/*
 * Base for WebView JavaScript bridges: keeps the hosting WebActivity and lazily builds a
 * JsNotifyManager on the WebView.
 */
package com.obvario.mrzy.ui.teacher.home.scan

import android.webkit.JavascriptInterface
import android.webkit.WebView

import app.scan3.JsNotifyManager

import com.obvario.mrzy.ui.teacher.home.activity.WebActivity

abstract class BaseJsInterface(
    private val mWebView: WebView,
    val mContext: WebActivity
) {
    //js监听管理
    val notifyToJsManager: JsNotifyManager by lazy{
        JsNotifyManager(mWebView)
    }

    /**
     * Lets page script close the hosting activity.
     */
    @JavascriptInterface
    fun navigationBack(){
        mContext.finish()
    }
}
