/*
 * Bridges a WebView's JavaScript through BaseJsInterface and exposes the hosting WebActivity as a
 * typed context field.
 */
package com.obvario.mrzy.ui.teacher.home.scan

import android.webkit.WebView
import com.obvario.mrzy.ui.teacher.home.activity.WebActivity

/**
 * 与网页 JS 交互的桥梁
 */
class JsReleaseInterface(webView: WebView, context: WebActivity) :
    BaseJsInterface(webView, context) {
    val context: WebActivity = context
}
