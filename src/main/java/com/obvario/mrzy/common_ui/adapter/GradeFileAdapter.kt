/*
 * List adapter for a class's files that routes user actions through a GradeFileVm and redraws from
 * its results. Tapping a row previews the file, and tapping its moreAction view opens a
 * FileControlDialog2 with the row's position. The view model's fileResultLive reports back an
 * action id, a position, a success flag and extra text, which handleFileResult turns into a row
 * update or removal plus a toast. Rows show a formatted size and an icon picked from the file
 * extension.
 */
package com.obvario.mrzy.common_ui.adapter

import android.app.Activity
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import app.bridge.FilePreviewer
import app.databinding.ClassFileItemBinding3
import app.filedialog.FileControlDialog2
import app.settings.FileUtils
import app.util.showToastRes
import app.util.showToastText
import app.viewmodel.GradeFileVm

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.entity.TeacherClassFile
import com.obvario.uimodel.ui.BaseBindAdapter

import model.FileResult

/**
 * mode, parentPath and menuFlag are only captured by the init-block listeners. fragment also
 * scopes the observer, so results stop arriving once its lifecycle is destroyed.
 */
class GradeFileAdapter(
    mode: GradeFileVm,
    parentPath: String? = null,
    menuFlag: Int = 1,
    val fragment: Fragment,
    layoutId: Int = R.layout.item_grade_file
) :
    BaseBindAdapter<TeacherClassFile, ClassFileItemBinding3>(layoutId, 16) {


    init {
        // The observer is registered per adapter, so each adapter built on the same view model and
        // fragment adds its own observer.
        mode.fileResultLive.observe(fragment) { fileResult: FileResult ->
            handleFileResult(fileResult)
        }
        setAnimationWithDefault(AnimationType.ScaleIn)
        // Only the moreAction view opens the menu; taps elsewhere on the row fall to the item
        // click below and preview the file.
        addChildClickViewIds(R.id.moreAction)
        setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            showFileMenu(
                parentPath,
                mode,
                menuFlag,
                adapter,
                view,
                i
            )
        }
        setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            openFile(
                adapter,
                view,
                i
            )
        }
    }

    /**
     * Each branch relies on fileResult.position still indexing the same row; action ids not listed
     * here are ignored without a toast.
     */
    private fun handleFileResult(fileResult: FileResult) {
        when (fileResult.action) {
            R.string.fileUpdateName -> {
                var message: Int
                if (fileResult.result) {
                    // On a successful rename, extra holds the new name; a null extra blanks the
                    // name.
                    data[fileResult.position].name = fileResult.extra ?: ""
                    notifyItemChanged(fileResult.position)
                    message = R.string.textModifySuccess
                } else {
                    message = R.string.textModifyFiled
                }
                context.showToastRes(message)
            }
            R.string.fileDelete -> {
                var message: Int
                if (fileResult.result) {
                    data.removeAt(fileResult.position)
                    notifyItemRemoved(fileResult.position)
                    message = R.string.textDeleteSuccess
                } else {
                    message = R.string.deleteFiled
                }
                context.showToastRes(message)
            }
            // Sharing leaves the list unchanged; on failure the toast shows the extra text, which
            // is blank if extra is null.
            R.string.fileShareToGrade, R.string.fileShareToSchool -> {
                var message: String
                if (fileResult.result) {
                    message = context.getString(R.string.textShearSuccess)
                } else {
                    message = fileResult.extra ?: ""
                }
                context.showToastText(message)
            }
            R.string.fileCancelShare -> {
                var message: String
                if (fileResult.result) {
                    // A successful cancel removes the row, the same way delete and move do.
                    data.removeAt(fileResult.position)
                    notifyItemRemoved(fileResult.position)
                    message = context.getString(R.string.textCancelSuccess)
                } else {
                    message = fileResult.extra ?: ""
                }
                context.showToastText(message)
            }

            R.string.fileMove -> {
                var message: Int
                if (fileResult.result) {
                    data.removeAt(fileResult.position)
                    notifyItemRemoved(fileResult.position)
                    message = R.string.textMoveSuccess
                } else {
                    message = R.string.textMoveField
                }
                context.showToastRes(message)
            }

        }
    }

    private fun showFileMenu(
        parentPath: String?,
        mode: GradeFileVm,
        fragmentType: Int,
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        val fileItem: TeacherClassFile = data[position]
        val manager: FragmentManager = fragment.childFragmentManager
        val fileControlDialog = FileControlDialog2(
            position,
            parentPath,
            fileItem,
            mode,
            fragmentType,
            manager,
            context
        )
        fileControlDialog.showActions()
    }

    private fun openFile(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val fileItem: TeacherClassFile = data[position]
        // The adapter context must be an Activity; otherwise the cast throws ClassCastException.
        FilePreviewer
            .previewFile(context as Activity, fileItem.type, fileItem.name, fileItem.fileUrl)
    }

    override fun convert(
        holder: BaseDataBindingHolder<ClassFileItemBinding3>,
        item: TeacherClassFile
    ) {
        super.convert(holder, item)
        val dataBinding = holder.dataBinding
        if (dataBinding != null) {
            dataBinding.nameText.text = FileUtils.getFormatSize(item.size, 0)
            // The binding's position variable receives the icon resource id, not the adapter
            // position.
            dataBinding.setPosition(getFileIcon(item.type))
        }
    }

    /**
     * The extension must match exactly and case-sensitively, so "pdf" gives the PDF icon while
     * "PDF" or "report.pdf" falls to icon_file_unknow.
     */
    fun getFileIcon(type: String): Int {
        return when (type) {
            "doc", "docx" -> R.mipmap.icon_file_word
            "pdf" -> R.mipmap.icon_file_pdf
            "ppt", "pptx" -> R.mipmap.icon_file_ppt
            "xls", "xlsx" -> R.mipmap.icon_file_excel
            "rar", "zip" -> R.mipmap.icon_file_zip
            "txt" -> R.mipmap.icon_file_txt
            "bmp", "png", "jpg", "jpeg", "gif", "webp" -> R.mipmap.icon_file_img
            "mp3", "m4a" -> R.mipmap.icon_file_music
            "avi", "mp4" -> R.mipmap.icon_file_video
            else -> R.mipmap.icon_file_unknow
        }
    }
}
