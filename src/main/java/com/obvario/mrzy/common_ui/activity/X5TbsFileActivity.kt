/*
 * Shows a file named by the intent's param_url and param_file_name extras in binding.fileView,
 * downloading it first into the download directory when no file of that name is there. A loading
 * dialog tracks the download, the file opens only from onComplete, and onDestroy releases the file
 * view.
 */
package com.obvario.mrzy.common_ui.activity

import android.view.View

import app.base.BaseActivity
import app.databinding.AbstractToolbarBinding
import app.util.showToast

import com.obvario.mrzy.R

import com.gyf.immersionbar.ImmersionBar
import dialog.LoadingDialog
import login.DownloadListener
import app.storage.StoragePaths
import login.DownloadService

import java.io.File

class X5TbsFileActivity @JvmOverloads constructor(private val layoutId: Int = R.layout.activity_x5tbs_file) :
    BaseActivity<AbstractToolbarBinding>() {
    override fun getLayoutId(): Int = layoutId

    override fun initView() {

        ImmersionBar.with(this).titleBar(binding.layout).init()
        //  获取需要打开的本地文件

        val extras = intent.extras
        if (extras != null) {

            val url = extras.getString("param_url")
            val fileName = extras.getString("param_file_name")
            // Without both a non-empty URL and a non-empty file name, nothing is loaded and the
            // title stays unset.
            if (url != null && url.isNotEmpty() && fileName != null && fileName.isNotEmpty()) {
                // The local copy is found by name alone, so an existing file with this name opens
                // without the URL being checked.
                val localFile = File(StoragePaths.downloadPath(), fileName)
                binding.titleView.text = fileName
                binding.iconView.setOnClickListener { view -> onBackClick(view) }
                if (!localFile.exists()) {
                    //  下载文件
                    val progressDialog = LoadingDialog(this)
                    DownloadService.download(this, url, fileName, listener = object : DownloadListener {
                        override fun start() {
                            progressDialog.show(true, "开始下载 0%")
                        }

                        override fun onProgress(progress: Int) {
                            progressDialog.updateMessage("开始下载 $progress%")
                        }

                        override fun onComplete(file: File) {
                            progressDialog.dismiss()
                            binding.fileView.openFile(file)
                        }

                        // On failure the dialog closes and a toast shows the error message; no
                        // file is opened.
                        override fun onError(throwable: Throwable) {
                            progressDialog.dismiss()
                            "文件下载出错：${throwable.message}".showToast()
                        }
                    })
                } else {
                    binding.fileView.openFile(localFile)
                }
            }
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The file view is released after super.onDestroy, whether or not a file was ever opened.
        binding.fileView.release()
    }
}
