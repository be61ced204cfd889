package com.obvario.mrzy.ui.teacher.home.scan

import android.webkit.WebView
import com.obvario.mrzy.ui.teacher.home.activity.WebActivity

/**
 * 与网页 JS 交互的桥梁
 */
class JsReleaseInterface(vebView: WebView, context: WebActivity) :
    BaseJsInterface(vebView, context) {
    /**
     * Typed as WebActivity, so callers need no cast.
     */
    val context: WebActivity = context
}
