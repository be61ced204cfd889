/*
 * Shows a local document inside a TbsReaderView that fills this frame. openFile passes the file
 * path and a temp folder under the external cache directory in a Bundle and calls preOpen with the
 * file's extension. When preOpen returns false it clears WebView caches through QbSdk, then opens
 * the file. Reader callbacks are only logged, and release stops the reader when the host is done.
 */
package com.obvario.mrzy.customView

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout

import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsReaderView

import java.io.File

import app.util.showToast

class TBSFileView : FrameLayout, TbsReaderView.ReaderCallback {
    var readerView: TbsReaderView
    private val TAG = "TBSFileView"

    constructor(context: Context) : super(context) {
        readerView = TbsReaderView(context, this)
        addView(readerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readerView = TbsReaderView(context, this)
        addView(readerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        readerView = TbsReaderView(context, this)
        addView(readerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }


    /*
    打开文档数据块初始化
    * */
    fun openFile(mFile: File) {
        // A File built from an empty path prints as an empty string, which shows a toast instead
        // of opening.
        if (!TextUtils.isEmpty(mFile.toString())) {
            val bsReaderTemp =
                this.context.externalCacheDir?.absolutePath + File.separator + "TbsReaderTemp"

            val f = File(bsReaderTemp)
            if (!f.exists()) {
                Log.d(TAG, "准备创建" + f.absolutePath + "！！")
                // mkdir creates only the last folder; a failure is logged and opening still goes
                // on.
                val created = f.mkdir()
                if (!created) Log.d(TAG, "创建" + f.absolutePath + "失败！！！！！")
            }
            val bundle = Bundle()
            bundle.putString("filePath", mFile.absolutePath)
            bundle.putString("tempPath", f.absolutePath)
            val mFileExt = getFileExtension(mFile.absolutePath)
            // preOpen receives the extension without the dot, as produced by getFileExtension.
            val result: Boolean = readerView.preOpen(mFileExt, false)
            if (!result) {
                QbSdk.clearAllWebViewCache(this.context, true)
            }
            readerView.openFile(bundle)
        } else {
            "文件路径无效！".showToast()
        }
    }

    /**
     * Returns the text after the last dot, e.g. /sdcard/report.pdf gives pdf; an empty path or a
     * path with no dot gives an empty string.
     */
    fun getFileExtension(path: String): String {
        var path = path
        if (TextUtils.isEmpty(path)) {
            Log.d(TAG, "paramString---->null")
            return ""
        }
        Log.d(TAG, "paramString:$path")
        val i = path.lastIndexOf('.')
        if (i <= -1) {
            Log.d(TAG, "i <= -1")
            return ""
        }
        path = path.substring(i + 1)
        Log.d(TAG, "paramString.substring(i + 1)------>$path")
        return path
    }


    /**
     * Every reader callback is forwarded to logCallback without further handling.
     */
    override fun onCallBackAction(integer: Int, o: Any, o1: Any) {
        logCallback(integer, o, o1)
    }

    fun logCallback(integer: Int, o: Any, o1: Any) {
        Log.e("TBSFileView", "打开文件:$integer,o:$o,o1:$o1")
    }



    /**
     * @Description 文件关闭，释放资源
     */
    fun release() {
        readerView.onStop()
        readerView.destroyDrawingCache()
    }
}
