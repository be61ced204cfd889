// BaseQuickAdapter.data only has an internal setter
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.belrebex

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewModel
import app.bridge.FilePreviewer
import app.dbhelper.DbHelp
import app.settings.FileUtils
import classes.repository.TeacherClassRepository
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.adapter.ClassFileSubjectAdapter
import com.obvario.mrzy.ui.teacher.classes.adapter.ClassFileTypeAdapter
import com.obvario.mrzy.ui.teacher.classes.entity.ClassFileEntity
import com.obvario.mrzy.ui.teacher.classes.entity.TagEntity

/**
 * Drives a filterable list of a teacher's class files: a row of subject tags and a row of
 * file-type tags. Both rows are built from string-array resources. A tap on a tag stores its index
 * as the filter, resets page to 0 and calls getDataFromServer. That call reads the stored user and
 * school, turns the filters into request parameters, maps each returned file to a ClassFileEntity
 * with a formatted size and an icon, and posts the whole list to fileList. setupRecyclerViews must
 * run before either init function, because both use the lateinit adapters.
 */
class ClassFileViewModel:BaseViewModel() {
    private val repository: TeacherClassRepository by lazy { TeacherClassRepository() }

    /**
     * Every filter change and every successful cancelShare resets this to 0; nothing in this class
     * increments it, so callers that page must advance it themselves.
     */
    var page: Int = 0
    val pageSize: Int = 10
    var grade: Int = 0
    /**
     * Holds the tapped subject tag's index, so 0 is the prepended "全部" entry and means no subject
     * filter.
     */
    var subjectId: Int = 0
        private set
    /**
     * Holds the tapped file-type tag's index, which getTypeExtensions turns into an extension
     * pair; 0 means all formats.
     */
    var fileTypeId = 0
        private set

    private val _fileList = MutableLiveData<List<ClassFileEntity>>()
    val fileList: LiveData<List<ClassFileEntity>>
        get() = _fileList
    /**
     * Reading either adapter before setupRecyclerViews assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fileSubjectAdapter: ClassFileSubjectAdapter
    lateinit var fileTypeAdapter: ClassFileTypeAdapter

    /**
     * The adapters are created and attached first because initSubjectTags and initFileTypeTags
     * call setNewInstance and setOnItemClickListener on them.
     */
    fun setupRecyclerViews(rvSubject: RecyclerView, rvFileType: RecyclerView) {
        //学科标签列表
        fileSubjectAdapter = ClassFileSubjectAdapter()
        rvSubject.adapter = fileSubjectAdapter
        // 文件类型标签列表
        fileTypeAdapter = ClassFileTypeAdapter()
        rvFileType.adapter = fileTypeAdapter
        // 创建标签数据
        initSubjectTags(rvSubject.context)
        // 创建标签数据
        initFileTypeTags(rvFileType.context)
    }

    fun initSubjectTags(context: Context) {
        val subjectData: MutableList<TagEntity> = ArrayList<TagEntity>()
        val subjectList: MutableList<String> = ArrayList<String>()
        // Prepending "全部" shifts the array entries to indexes 1 and up, so a three-item array
        // yields tag values 0 to 3, with 0 meaning all.
        subjectList.add("全部")
        subjectList.addAll(
            listOf(
                *context.resources.getStringArray(R.array.subjectType)
            )
        )
        // Only index 0 starts selected, which matches subjectId's initial value of 0.
        subjectList.forEachIndexed { index: Int, s: String ->
            if (index == 0) {
                subjectData.add(TagEntity(true, s, index))
            } else {
                subjectData.add(TagEntity(false, s, index))
            }
        }
        fileSubjectAdapter.setNewInstance(subjectData)
        fileSubjectAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            subjectData.forEach { t -> t.selected = false }
            subjectData[position].selected = true
            adapter.notifyDataSetChanged()
            subjectId = subjectData[position].value
            page = 0
            getDataFromServer()
        }
    }

    fun initFileTypeTags(context: Context) {
        val fileTypeData: MutableList<TagEntity> = ArrayList<TagEntity>()
        val fileTypeList: MutableList<String> = ArrayList<String>()
        // As with subjects, the prepended entry takes value 0; indexes above 8 get no extension
        // pair from getTypeExtensions, so they fetch unfiltered.
        fileTypeList.add("全部格式")
        fileTypeList.addAll(
            listOf(
                *context.resources.getStringArray(R.array.fileType)
            )
        )
        fileTypeList.forEachIndexed { index: Int, s: String ->
            if (index == 0) {
                fileTypeData.add(TagEntity(true, s, index))
            } else {
                fileTypeData.add(TagEntity(false, s, index))
            }
        }
        fileTypeAdapter.setNewInstance(fileTypeData)
        fileTypeAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            fileTypeData.forEach { t -> t.selected = false }
            fileTypeData[position].selected = true
            adapter.notifyDataSetChanged()
            fileTypeId = fileTypeData[position].value
            page = 0
            getDataFromServer()
        }
    }

    fun cancelShare(id: Int) {
        // With no stored user nothing is sent; a false result leaves the current list unchanged,
        // and true reloads from the first page.
        DbHelp.getUser()?.run {
            vmLaunch {
                repository.cancelShare(openId, id).collect {
                    if (it) {
                        page = 0
                        getDataFromServer()
                    }
                }
            }
        }
    }

    fun openFile(activity: Activity, file: ClassFileEntity) {
        FilePreviewer.previewFile(activity, file.fileType, file.fileName, file.url)
    }


    // 获取类型对应的扩展名
    private fun getTypeExtensions(type: Int): Pair<String, String>? {
        // The second element is an empty string for pdf and txt, which have a single extension;
        // null means no extension filter is sent.
        return when (type) {
            1 -> "doc" to "docx" // Word
            2 -> "xls" to "xlsx" // Excel
            3 -> "ppt" to "pptx" // PPT
            4 -> "pdf" to "" // PDF
            5 -> "mp4" to "avi" // 视频
            6 -> "mp3" to "m4a" // 音频
            7 -> "txt" to "" // 文本
            8 -> "rar" to "zip" // 压缩包
            else -> null
        }
    }

    fun getDataFromServer() {
        vmLaunch {
            // Without a user or a school the coroutine ends quietly and fileList keeps its
            // previous value.
            val user = DbHelp.getUser() ?: return@vmLaunch
            val school = user.schoolEntity ?: return@vmLaunch

            val schoolId = school.schoolId.toInt()
            // The "全部" tag is passed as null instead of 0.
            val sid = if (subjectId == 0) {
                null
            } else {
                subjectId
            }
            // 获取文件扩展名
            val extensions = getTypeExtensions(fileTypeId)
            repository.getTeacherClassFiles(
                schoolId = schoolId,
                grade = grade,
                page = page,
                pageSize = pageSize,
                subjectId = sid,
                extensions = extensions
            ).collect {
                // A fresh list is built for each emission of the flow, so every emission replaces
                // what observers saw before.
                val list = mutableListOf<ClassFileEntity>()
                if (it != null) {
                    for (file in it) {
                        println("文件类型:${file.type}")
                        list += ClassFileEntity(
                            file.name,
                            file.id,
                            file.time,
                            FileUtils.getFormatSize(file.size, 0),
                            file.fileUrl,
                            file.type,
                            getIconRes(file.type)
                        )
                    }
                }
                // This replaces the whole list rather than appending. A null response gives an
                // empty list. Posted, since the request runs off the main thread.
                _fileList.postValue(list)
            }
        }
    }

    /**
     * The match is on exact, case-sensitive strings, so "PDF" or "Docx" gets the unknown icon;
     * image extensions get an icon even though no file-type tag filters for them.
     */
    private fun getIconRes(type: String): Int {
        return when (type) {
            "doc", "docx" -> R.mipmap.icon_file_word
            "xls", "xlsx" -> R.mipmap.icon_file_excel
            "ppt", "pptx" -> R.mipmap.icon_file_ppt
            "pdf" -> R.mipmap.icon_file_pdf
            "mp4", "avi" -> R.mipmap.icon_file_video
            "mp3", "m4a" -> R.mipmap.icon_file_music
            "txt" -> R.mipmap.icon_file_txt
            "rar", "zip" -> R.mipmap.icon_file_zip
            "jpg", "png", "jpeg", "gif", "webp", "bmp" -> R.mipmap.icon_file_img
            else -> R.mipmap.icon_file_unknow
        }
    }
}
