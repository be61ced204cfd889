/*
 * Shows a document named by the "param_url" and "param_file_name" extras in the binding's reader
 * view. A file with that name already in the download directory is opened directly. Otherwise it
 * is downloaded, and DownloadCallback opens it when the download finishes. onDestroy releases the
 * reader.
 */
package com.obvario.mrzy.activity

import app.base.BaseActivity
import app.databinding.AbstractToolbarBinding
import dialog.LoadingDialog
import download.DownloadPaths
import download.FileDownloader
import e8.h_2
import java.io.File
import android.view.View

class X5TbsFileActivity(
    override val layoutId: Int = com.obvario.mrzy.R.layout.activity_x5tbs_file
): BaseActivity<AbstractToolbarBinding>() {

    companion object {
        fun onCloseClicked(activity: X5TbsFileActivity, view: View) {
            activity.finish()
        }
    }

    override fun initView() {
        h_2.h0(this)
            .c0(binding.titleBar)
            .B()

        intent.extras?.let {
            val url = it.getString("param_url")
            val fileName = it.getString("param_file_name")

            // Both extras must be non-empty. Otherwise nothing is set up, not even the title or
            // the back button.
            if (!url.isNullOrEmpty() && !fileName.isNullOrEmpty()) {
                val file = File(DownloadPaths.getDownloadDir(),fileName)
                binding.tvTitle.text = fileName
                binding.ivBack.setOnClickListener { X5TbsFileActivity.onCloseClicked(this, it) }

                // The check is by file name only. An existing file is reused even when the URL
                // differs.
                if (!file.exists()) {
                    val dialog = LoadingDialog(this)
                    FileDownloader.download(
                        this,
                        url,
                        fileName,
                        listener = DownloadCallback(dialog,this)
                    )
                } else {
                    binding.readerView.openFile(file)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The reader is released after the superclass teardown.
        binding.readerView.release()
    }
}
