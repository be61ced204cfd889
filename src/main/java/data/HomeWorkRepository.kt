package data

import api.ApiHolder
import bean.TemplateBean
import com.obvario.mrzy.ui.teacher.home.entity.TemplateId
import kotlinx.coroutines.flow.Flow
import mironix.BaseRepository

/**
 * The homework templates of the template demo screen, read from the same template lists as the
 * home feed: machine-read (marking) templates or answer-card templates.
 */
class HomeWorkRepository : BaseRepository() {

    /**
     * The first page of templates. type is the card type of the home filter (1: created by
     * others, otherwise the user's own and the school admin's); keyword, or else grade, gives the
     * class ids; subject is the subject index as text; timestamp the latest creation time in
     * seconds. A refused or failed request emits nothing.
     */
    suspend fun fetchHomeWork(
        type: Int,
        subject: String?,
        grade: Int?,
        keyword: String?,
        timestamp: Long?,
        isMachine: Boolean,
    ): Flow<List<TemplateBean>> = show {
        val classIds = keyword ?: grade?.toString()
        val subjectId = subject?.toIntOrNull()
        val result = if (isMachine) {
            ApiHolder.getMrzyApi().getPigaiTemplates(1, PAGE_SIZE, classIds, subjectId, timestamp)
        } else {
            val kind = if (type == 1) "CREATED_BY_OTHERS" else "CREATED_BY_ADMIN_AND_ME"
            ApiHolder.getMrzyApi().getAllTemplates(1, PAGE_SIZE, kind, classIds, subjectId, timestamp)
        }
        result.collectWith({ code, msg -> errorCallback?.invoke(code, msg) }) { template ->
            emit(template.templates.map { it.toBean() })
        }
    }

    private fun TemplateId.toBean(): TemplateBean {
        val pages = imgUrls?.toList() ?: listOfNotNull(imgUrl)
        return TemplateBean(desc, pages, pages.joinToString("|"), schoolId, templateId)
    }

    companion object {
        private const val PAGE_SIZE = 9
    }
}
