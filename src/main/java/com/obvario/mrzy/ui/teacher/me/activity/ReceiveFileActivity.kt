/*
 * Shows a refreshable list of received files. When opened with a shared stream Uri, it copies that
 * content into the download directory on a background thread. Tapping a row remembers it and opens
 * FileScanAndPrintActivity. A returned folder id and name then make the view model download that
 * item while the progress views follow its progress.
 */
package com.obvario.mrzy.ui.teacher.me.activity

import android.content.Intent
import android.net.Uri

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.obvario.mrzy.ActivityMain
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.home.activity.FileScanAndPrintActivity
import com.obvario.mrzy.ui.teacher.me.adapter.ReceiveFileAdapter
import com.tencent.smtt.utils.Md5Utils

import app.storage.StoragePaths
import databinding.ActivityReceiveFileBinding
import app.filedialog.TipDialogHolder
import app.base.BaseActivity
import app.viewmodel.CommentData
import model.FileItem
import app.util.showToastText
import app.teacher.me.ReceiveFileViewModel
import app.settings.FileUtils

import java.io.FileOutputStream
import java.io.InputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 接收通过分享传入的文件，并展示已接收的文件列表。
 */
open class ReceiveFileActivity(
    private val layoutId: Int = R.layout.activity_recive_file,
) :
    BaseActivity<ActivityReceiveFileBinding>() {
    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * The select callback sets the title to "取消" for an empty selection and to "确认" otherwise. A
     * click launches through resultLauncher, which stays null until initView registers it.
     */
    private val adapter by lazy {
        ReceiveFileAdapter(onItemSelectClick = {
            binding.toolbar.endTitle = (
                if (it.isEmpty()) "取消" else "确认"
            )
        }, onItemClick = {
            this.selectedItem = it
            val intent = Intent(this, FileScanAndPrintActivity::class.java).apply {
                putExtra("is_print", false)
            }
            resultLauncher?.launch(intent)
        })
    }

    private val viewModel by viewModels<ReceiveFileViewModel>()
    /**
     * Set on row click and read when the folder result returns. The download is skipped while it
     * is null.
     */
    private var selectedItem: FileItem? = null
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    override fun initData() {
        super.initData()
        viewModel.progress().observe(this@ReceiveFileActivity) {
            binding.progressView.progress = it
            binding.downloadProgress.text = "$it%"
        }


        // A missing stream extra, Uri path or input stream ends initData early. The progress
        // observer is already attached by then.
        val file = intent.getParcelableExtra<Uri>("android.intent.extra.STREAM") ?: return
        val path = file.path ?: return
        // The saved name is the MD5 of the Uri path followed by its last segment. For example,
        // "/a/b.pdf" becomes that hash plus "b.pdf", so the same path always maps to the same
        // file.
        val fileName = path.substringAfterLast("/")
        val fileInputStream = contentResolver.openInputStream(file) ?: return
        // use closes the input stream when the block ends, including on the early return.
        Thread { fileInputStream.use {
            val available = fileInputStream.available()
            // 文件大小上限 10 MB
            if (available > 10485760L) {
                // The thread is not the main thread, so the dialog is posted through
                // lifecycleScope.
                lifecycleScope.launch(Dispatchers.Main) {
                    TipDialogHolder(this@ReceiveFileActivity, "当前文件超过限制大小") {}.show()
                }

                return@Thread
            }
            val buffer = fileInputStream.readBytes()
            FileUtils.createFile(
                Md5Utils.getMD5(file.path) + fileName,
                StoragePaths.downloadDir()
            )
            // Writing to an existing file of the same name overwrites that earlier copy.
            FileOutputStream(StoragePaths.downloadDir() + Md5Utils.getMD5(file.path) + fileName).use { out ->
                out.write(buffer)
            }
        } }.start()
    }

    override fun initView() {
        // Only a result_type of 2 is acted on. A null result intent or any other type is ignored.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            run {
                val intent: Intent = result.data ?: return@registerForActivityResult
                // 处理返回的状态
                when (intent.getIntExtra("result_type", 0)) {
                    2 -> {
                        val id = intent.getStringExtra("folder_id") ?: ""
                        val name = intent.getStringExtra("folder_Name") ?: ""
                        viewModel.startDownload(
                            this, id, name, selectedItem = selectedItem ?: return@run,
                            binding.progressView, binding.downloadProgress
                        )
                    }
                }
            }
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
        // Each refresh reloads through the view model and closes the indicator at once.
        // autoRefresh triggers the first load.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadFiles(adapter, binding.tipNoData)
            it.finishRefresh()
        }
        binding.refreshLayout.autoRefresh()

        // selectMode flips before the selection is checked. With nothing selected, the title
        // toggles between "取消" and "删除" and every row is rebound. With a selection, the view model
        // deletes it.
        binding.toolbar.endOnClick = {
            if (adapter.data.isNullOrEmpty()) {
                showToastText("没有任何需要删除的图片")
            } else {
                adapter.apply {
                    selectMode = !selectMode
                    if (adapter.selectedItems.isNullOrEmpty()) {
                        binding.toolbar.endTitle = (if (adapter.selectMode) "取消" else "删除")
                        notifyItemRangeChanged(0, adapter.data.size)
                    } else
                        viewModel.deleteSelected(
                            this@ReceiveFileActivity,
                            binding.toolbar,
                            adapter,
                            binding.tipNoData
                        )
                }
            }
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the default back handling, users of type 1 are sent on to ActivityMain.
        if (CommentData.getInstance().user?.userType == 1) {
            startActivity(Intent(this, ActivityMain::class.java))
            finish()
        }
    }

}
