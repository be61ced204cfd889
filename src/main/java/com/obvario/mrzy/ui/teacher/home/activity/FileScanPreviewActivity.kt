/*
 * Lists scanned pages and lets the user edit them and save them to a folder as images or as a PDF.
 * rescan starts each round: it deletes the files of the previous pages, clears the list and asks
 * ScanVm to scan, and each scanResultLive emission is appended. One result launcher handles both
 * the image editor and FileScanAndPrintActivity, telling their replies apart by "result_type".
 * State shared across these steps: selectedPosition for the page being edited, viewModel.saveMode
 * set in the action sheet, and viewModel.folderId set by the folder reply. The PDF path continues
 * through imageResultLive (name prompt, then saveToFolder) and savedFileNameLive (result dialog).
 */
package com.obvario.mrzy.ui.teacher.home.activity

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.databinding.ObservableInt
import app.base.BaseActivity
import app.databinding.ListLoadingBinding
import app.filedialog.UpdateNameDialog
import com.bumptech.glide.Glide
import app.settings.FileUtils
import app.teacher.vm.ScanVm
import app.util.showToastRes
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.home.adapter.ScanPreviewAdapter
import com.obvario.mrzy.ui.teacher.me.activity.GradeFileActivity
import dialog.ActionSheetDialog

class FileScanPreviewActivity @JvmOverloads constructor(
    private val layoutId: Int = R.layout.activity_file_scan_preview
) :
    BaseActivity<ListLoadingBinding>(true) {
    private var selectedPosition = 0

    /**
     * Records the tapped position so the result callback knows which page to rotate or delete. The
     * launch is asynchronous, so setting it after launch still happens before the reply arrives.
     */
    private val adapter = ScanPreviewAdapter { position: Int, url: String, image: View ->
        val editIntent = Intent(this, EditImageActivity::class.java)
        editIntent.putExtra(
            "imageKay",
            url
        )
        // Launches as a scene transition with the tapped view as the shared element named "image".
        activityLauncher?.launch(
            editIntent,
            ActivityOptionsCompat.makeSceneTransitionAnimation(
                this,
                Pair(image, "image")
            )
        )
        selectedPosition = position
    }
    /**
     * Mirrors adapter.data.size for the binding and is reset after every add, remove and clear.
     */
    private val countObservable = ObservableInt(0)
    /**
     * Created directly rather than through ViewModelProvider, so each activity instance builds its
     * own ScanVm.
     */
    private val viewModel: ScanVm by lazy { ScanVm() }
    private var activityLauncher: ActivityResultLauncher<Intent>? = null

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initData() {
        super.initData()
        binding.moreButton.setOnClickListener {
            // The flag is cleared only once the loading bar reaches 100.
            if (binding.loadingBar.progress == 100) {
                viewModel.pdfLoadingFlag.set(false)
            }
        }
        // AndroidX requires launchers to be registered before the activity is started, so this is
        // done during setup and not on click.
        activityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            result.data?.let {
                // A reply without "result_type" falls into the rotation branch.
                when (it.getIntExtra("result_type", 0)) {
                    // image rotated in the editor
                    0 -> {
                        val rotation = it.getFloatExtra(
                            "result_rotation",
                            0f
                        )
                        // Rotations accumulate without wrapping: a page at 270 rotated by 180
                        // stores 450. A missing "result_rotation" adds 0.
                        adapter.data[selectedPosition].rotationDegree += rotation
                        adapter.notifyItemChanged(selectedPosition)
                    }
                    // image deleted in the editor
                    1 -> {
                        // Remove the item, then notify, then refresh the count; notifying first
                        // would report a size the adapter does not yet have.
                        adapter.data.removeAt(selectedPosition)
                        adapter.notifyItemRemoved(selectedPosition)
                        countObservable.set(adapter.data.size)
                    }
                    // target folder chosen
                    2 -> {
                        val folderId = it.getStringExtra("folder_id")
                        // A missing folder id becomes the empty string.
                        viewModel.folderId = (
                            folderId ?: ""
                        )
                        val isPersonal = it.getBooleanExtra(
                            "is_personal",
                            false
                        )
                        // saveMode holds the string resource id picked in the action sheet; any
                        // other id does nothing here.
                        when (viewModel.saveMode) {
                            R.string.textSaveAsImage -> {
                                viewModel.loadLocalResults(adapter.data)
                            }
                            R.string.textSaveAsPdf -> {
                                // Shows the PDF icon and status text while processPdf runs. Its
                                // result then arrives through imageResultLive.
                                Glide.with(this)
                                    .load(R.drawable.icon_pdf_gre).into(binding.backButton)
                                binding.emptyText.setText(R.string.textCreatePdf)
                                showToastRes(R.string.textSavePdf)
                                viewModel.processPdf(adapter.data)
                            }
                            else -> {

                            }
                        }
                    }
                }
            }
        }
        binding.addButton.setOnClickListener {
            // The upload check comes first, so when both flags are set the uploading toast wins.
            if (viewModel.pdfLoadingFlag.get()) {
                showToastRes(R.string.textUploading)
            } else if (viewModel.loadingFlag.get()) {
                showToastRes(R.string.textScanning)
            } else {
                rescan()
            }
        }
    }


    override fun initView() {
        binding.onTeacherChanged = countObservable
        binding.itemList.adapter = adapter
        binding.onSearchChanged = viewModel.loadingFlag
        binding.onSortChanged = viewModel.pdfLoadingFlag
        binding.onHintChanged = viewModel.progress
        binding.toolbar.endOnClick = {
            val actionSheetDialog =
                ActionSheetDialog(
                    this
                ) {
                    when (it) {
                        R.string.textCancel -> {
                        }
                        R.string.textScanOther -> {
                            rescan()
                        }
                        else -> {
                            viewModel.saveMode = it
                            // Opens the folder chooser in scan mode through the same launcher, so
                            // its reply is handled by the result_type 2 branch.
                            activityLauncher?.launch(
                                Intent(
                                    this,
                                    FileScanAndPrintActivity::class.java
                                ).apply {
                                    putExtra(
                                        "is_print",
                                        false
                                    )
                                    putExtra(
                                        "scan_type",
                                        viewModel.saveMode == R.string.textSaveAsPdf
                                    )
                                }
                            )
                        }
                    }
                }
            if (viewModel.pdfLoadingFlag.get()) {
                showToastRes(R.string.textUploading)
            } else if (viewModel.loadingFlag.get()) {
                showToastRes(R.string.textScanning)
            } else {
                // The sheet is filled with mainActions only when there are scanned pages; with
                // none, the user gets the not-scanned toast.
                if (adapter.data.isNotEmpty()) {
                    actionSheetDialog.setData(viewModel.mainActions)
                } else if (viewModel.loadingFlag.get()) {
                    showToastRes(R.string.textScanning)
                } else {
                    showToastRes(R.string.textUnScan)
                }
            }
        }
        viewModel.scanResultLive().observe(this) {
            adapter.addData(it)
            // Scrolls toward the end so the newest page comes into view.
            binding.itemList.smoothScrollToPosition(adapter.data.size)
            countObservable.set(adapter.data.size)
        }
        viewModel.savedFileNameLive().observe(this) {
            showToastRes(R.string.textUploadSuccess)
            showResultDialog()
        }
        // Runs after the PDF has been processed. The dialog cannot be dismissed, so the user must
        // enter a name before saveToFolder stores the file in the folder chosen earlier.
        viewModel.imageResultLive().observe(this) {
            val modifyNameDialog =
                UpdateNameDialog(
                    ".pdf",
                    R.string.textModifyFileName
                ) { name ->
                    viewModel.saveToFolder(
                        viewModel.folderId,
                        name,
                        it.firstFileSize,
                        it.firstALiPath,
                        "pdf"
                    )
                }
            modifyNameDialog.isCancelable = false
            modifyNameDialog.show(supportFragmentManager)
        }
        // The first scan starts as soon as the view is set up.
        rescan()
    }

    /**
     * Offered after a save: Cancel closes this screen, scan-other starts a new round, and the
     * review option opens GradeFileActivity on top without finishing this one.
     */
    private fun showResultDialog() {
        val resultDialog = ActionSheetDialog(
            this
        ) {
            when (it) {
                R.string.textCancel -> {
                    finish()
                }
                R.string.textScanOther -> {
                    rescan()
                }
                R.string.textReviewFolder -> {
                    startActivity(
                        Intent(
                            this,
                            GradeFileActivity::class.java
                        )
                    )
                }
            }
        }
        resultDialog.setData(viewModel.folderActions)
    }

    private fun rescan() {
        // Files are deleted from disk before setList replaces the data; doing it after would lose
        // the paths.
        adapter.data.forEach { entity ->
            entity.keyAndPathMap.forEach {
                FileUtils.removeFile(it.value)
            }
        }
        adapter.setList(arrayListOf())
        countObservable.set(adapter.data.size)
        Glide.with(this).load(R.drawable.icon_scaning)
            .into(binding.backButton)
        binding.emptyText.setText(R.string.textScanning)
        viewModel.showSaveDialog(this)
    }
}
