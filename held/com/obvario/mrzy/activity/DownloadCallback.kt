/*
 * Turns download events into UI updates: a loading dialog shows start and percentage progress, and
 * is dismissed on error with a toast or on success.
 */
package com.obvario.mrzy.activity

import dialog.LoadingDialog
import download.DownloadListener
import ext.toast
import java.io.File

class DownloadCallback(
    private val dialog: LoadingDialog,
    private val activity: X5TbsFileActivity
): DownloadListener {
    override fun start() {
        dialog.showLoading(true, "开始下载 0%")
    }

    override fun onError(throwable: Throwable) {
        dialog.dismiss()
        "文件下载出错：${throwable.message}".toast()
    }

    override fun onSuccess(file: File) {
        dialog.dismiss()
        // On success the downloaded file opens in the activity's reader view.
        activity.binding.readerView.openFile(file)
    }

    override fun onProgress(percent: Int) {
        dialog.updateMessage("开始下载 $percent%")
    }
}
