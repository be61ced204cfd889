/*
 * Bottom sheet of actions for one class file: showActions fills a FileAdapter with string resource
 * ids chosen by sourceType, and the adapter's callback receives the tapped id and runs the
 * matching action. Most actions pass the id, the list position and the file's ids to GradeFileVm,
 * while open, print, WeChat share and copy link act directly through helpers. Moving and class
 * sharing first open a second picker dialog.
 */
package app.filedialog

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.BitmapFactory
import androidx.fragment.app.FragmentManager
import app.bridge.FilePreviewer
import app.bridge.WxShareHelper
import app.databinding.RecyclerBinding
import app.scan3.JsPrintManager
import app.util.showToastRes
import app.util.showToastText
import app.viewmodel.CommentData
import app.viewmodel.GradeFileVm
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.entity.TeacherClassFile
import com.obvario.mrzy.ui.teacher.me.adapter.FileAdapter
import dialog.BaseBottomSheetDialog
import model.ClassInfo

/**
 * 文件的操作弹框
 */
class FileControlDialog2(
    position: Int,
    excludedId: String?,
    file: TeacherClassFile,
    viewModel: GradeFileVm,
    private val sourceType: Int,
    fragmentManager: FragmentManager,
    context: Context
) :
    BaseBottomSheetDialog<RecyclerBinding>(context) {
    /**
     * Built on the first print request only, so no print manager exists unless printing is chosen.
     */
    private val printer: JsPrintManager by lazy {
        JsPrintManager(context)
    }
    /**
     * Assigned in init before inflateContent is called, so onContentInflated reads an adapter that
     * is already built.
     */
    private var fileAdapter: FileAdapter? = null

    //初始化
    init {
        // `it` is the tapped action's string resource id, and each view-model call receives it
        // unchanged as its first argument.
        fileAdapter = FileAdapter {
            when (it) {
                //文件的打开
                R.string.fileOpen -> {
                    // The context is cast to Activity, so this dialog must be built with an
                    // Activity context or the cast throws ClassCastException.
                    FilePreviewer.previewFile(
                        context as Activity,
                        file.type,
                        file.name,
                        file.fileUrl
                    )
                }

                //文件的打印
                R.string.filePrint -> {
                    // Only jpg, png, jpeg, pdf and base64 go to the printer, with the URL wrapped
                    // in a one-element array; a "docx" file, for example, gets the toast instead.
                    when (file.type) {
                        "jpg", "png", "jpeg","pdf","base64" -> {
                            printer.startPrint(file.type, arrayOf(file.fileUrl), "")
                        }

                        else -> {
                            context.showToastText("当前文件类型暂不支持打印哦")
                        }
                    }
                }

                //移动文件
                R.string.fileMove -> {
                    // Inside this callback `it` is still the outer action id, because the folder
                    // is bound to `folder`.
                    val selectDialog = FolderSelectDialog(excludedId, context) { folder ->
                        viewModel.moveUserFile(it, position, file.id, folder.id)
                    }
                    selectDialog.loadFolders()
                }

                // 分享到班级
                R.string.fileShareToGrade -> {
                    // The lambda names its parameter classId, so `it` inside still refers to the
                    // outer action id.
                    val selectDialog = GradeSelectDialog(context) { classId ->
                        val user = CommentData.get().user
                        val subject = user?.userSubject ?: 6
                        viewModel.shareClassFile(it, position, file.id, classId, subject)
                    }
                    // The shared selection value is cast unchecked; a null value falls through to
                    // the empty check below.
                    val grades = CommentData.get().selectedComments
                        .value as ArrayList<ClassInfo>?
                    if (grades.isNullOrEmpty()) {
                        context.showToastText("当前没有有效班级")
                    } else {
                        selectDialog.addGrades(grades)
                        selectDialog.show()
                    }
                }

                // 分享到学校
                R.string.fileShareToSchool -> {
                    // Reads the user from userData, not from the user property the class-share
                    // branch uses.
                    val user = CommentData.get().userData.get()
                    val schoolId = user?.schoolEntity?.schoolId ?: ""
                    val subject = user?.userSubject ?: 6
                    viewModel.shareSchoolFile(it, position, file.id, schoolId, subject)
                }

                // 分享到微信
                R.string.fileShareWx -> {
                    val path =
                        context.getString(R.string.textShearFile, file.type, file.fileUrl)
                    val bitmap =
                        BitmapFactory.decodeResource(context.resources, R.mipmap.icon_mini_share)
                    val description = context.getString(R.string.textTipFileShear, file.name)
                    val title = context.getString(R.string.app_name)
                    WxShareHelper.shareMiniProgram(bitmap, path, description, title)
                }

                // 复制链接
                R.string.fileCopyLink -> {
                    val clipboardManager =
                        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboardManager.setPrimaryClip(
                        ClipData.newPlainText(
                            "",
                            file.fileUrl
                        )
                    )
                    context.showToastRes(R.string.textCopySuccess)
                }

                // 删除文件
                R.string.fileDelete -> {
                    viewModel.deleteFile(it, position, file.id)
                }

                // 修改名称
                R.string.fileUpdateName -> {
                    // Handled only when sourceType is 0, the only case where showActions lists
                    // this action; the rename passes file.fileId, while the other calls pass
                    // file.id.
                    if (sourceType == 0) {
                        val updateNameDialog =
                            UpdateNameDialog(file.name) { newName ->
                                viewModel.updateFileName(
                                    it,
                                    position,
                                    file.fileId,
                                    newName
                                )
                            }
                        updateNameDialog.show(fragmentManager)
                    }
                }

                // 取消分享
                R.string.fileCancelShare -> {
                    // sourceType 1 cancels a class share and 2 a school share; any other value
                    // does nothing before the sheet closes.
                    when (sourceType) {
                        1 -> {
                            viewModel.deleteClassFile(it, position, file.id)
                        }

                        2 -> {
                            viewModel.deleteSchoolFile(it, position, file.id)
                        }
                    }
                }
            }
            // Runs after every branch, even one that did nothing, such as rename with sourceType
            // 1.
            dismiss()
        }
        inflateContent(R.layout.dialog_control_file)
    }

    /**
     * 内容被填充
     */
    override fun onContentInflated() {
        binding.recycler.adapter = fileAdapter
        binding.emptyText.setOnClickListener {
            dismiss()
        }
    }

    /**
     * 展示弹框
     */
    fun showActions() {
        this.show()
        // sourceType 0 gets all nine actions; any other value gets only open, copy link, cancel
        // share and print.
        val items = when (sourceType) {
            0 -> {
                arrayOf(
                    R.string.fileOpen, R.string.fileCopyLink, R.string.fileUpdateName,
                    R.string.fileDelete, R.string.fileShareToGrade, R.string.fileShareToSchool,
                    R.string.fileMove, R.string.fileShareWx, R.string.filePrint
                )
            }

            else -> {
                arrayOf(R.string.fileOpen, R.string.fileCopyLink, R.string.fileCancelShare
                    ,R.string.filePrint)
            }
        }
        fileAdapter?.addData(items.toMutableList())
    }

}
