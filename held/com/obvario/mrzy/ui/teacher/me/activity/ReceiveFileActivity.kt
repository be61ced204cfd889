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

import bd.StoragePaths
import dd.ActivityReceiveFileBinding
import ec.MessageDialog
import kf.BaseBindingActivity
import of.AppSession
import qe.FileItem
import ub.ToastUtil
import ue.ReceiveFileViewModel
import vb.FileManager

import java.io.FileOutputStream
import java.io.InputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 接收通过分享传入的文件，并展示已接收的文件列表。
 */
class ReceiveFileActivity(
    private val layoutId: Int = R.layout.activity_recive_file,
) :
    BaseBindingActivity<ActivityReceiveFileBinding>() {
    override fun getLayoutId(): Int {
        return layoutId
    }

    private val adapter by lazy {
        ReceiveFileAdapter(changeCallback = {
            binding.toolbar.setEndTitle(
                if (it.isEmpty()) "取消" else "确认"
            )
        }, OperateItemCallback = {
            this.selectedItem = it
            val intent = Intent(this, FileScanAndPrintActivity::class.java).apply {
                putExtra("is_print", false)
            }
            resultLauncher?.launch(intent)
        })
    }

    private val viewModel by viewModels<ReceiveFileViewModel>()
    private var selectedItem: FileItem? = null
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    override fun initData() {
        super.initData()
        viewModel.progress().observe(this@ReceiveFileActivity) {
            binding.progressView.progress = it
            binding.downloadProgress.text = "$it%"
        }


        val file = intent.getParcelableExtra<Uri>("android.intent.extra.STREAM") ?: return
        val path = file.path ?: return
        val fileName = path.substringAfterLast("/")
        val fileInputStream = contentResolver.openInputStream(file) ?: return
        Thread {
            val available = fileInputStream.available()
            // 文件大小上限 10 MB
            if (available > 10485760L) {
                lifecycleScope.launch(Dispatchers.Main) {
                    MessageDialog(this@ReceiveFileActivity, "当前文件超过限制大小").show()
                }

                return@Thread
            }
            val buffer = ByteArray(available)
            fileInputStream.read(buffer)
            FileManager.prepare(
                StoragePaths.downloadDir(),
                Md5Utils.getMD5(file.path) + fileName
            )
            FileOutputStream(StoragePaths.downloadDir() + Md5Utils.getMD5(file.path) + fileName).write(
                buffer
            )
        }.start()
    }

    override fun initView() {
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
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadFiles(adapter, binding.tipNoData)
            it.finishRefresh()
        }
        binding.refreshLayout.autoRefresh()

        binding.toolbar.setEndOnClick {
            if (adapter.data.isNullOrEmpty()) {
                ToastUtil.show(this, "没有任何需要删除的图片")
            } else {
                adapter.apply {
                    isSelectMode = !isSelectMode
                    if (adapter.getSelectedItems().isNullOrEmpty()) {
                        binding.toolbar.setEndTitle(if (adapter.isSelectMode) "取消" else "删除")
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
        if (AppSession.getInstance().role == 1) {
            startActivity(Intent(this, ActivityMain::class.java))
            finish()
        }
    }

}
