package app.teacher.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiHolder
import app.event.EventType
import app.event.MessageEvent
import app.teacher.me.ConfirmLoginVm
import com.obvario.mrzy.ui.teacher.home.entity.Template
import com.obvario.mrzy.ui.teacher.home.entity.TemplateId
import app.teacher.repository.HomeRepository
import kotlinx.coroutines.delay
import response.ApiResult
import org.greenrobot.eventbus.EventBus

/**
 * All three loaders write the same LiveData, so whichever response arrives last is what observers
 * see.
 */
class HomeCardDetailVm : ConfirmLoginVm() {

    private val templateRepoLazy = lazy { HomeRepository() }

    private val templatesLiveData = MutableLiveData<ArrayList<TemplateId>>()

    fun getAllAssistantTemplates(
        pid: Int,
        keyword: String?,
        subjectId: Int?,
        fromFolderId: Long?
    ) {
        vmLaunch {
            val resp = ApiHolder.getMrzyApi()
                .getAllAssistantTemplates(pid, 9, keyword, subjectId, fromFolderId)
            updateData(resp)
        }
    }

    fun getTemplatesLiveData(): LiveData<ArrayList<TemplateId>> = templatesLiveData


    fun getHomeWork(
        pid: Int,
        tag: String? = null,
        key: String? = null,
        subjectId: Int? = null,
        fromFolderId: Long? = null
    ) {
        vmLaunch {
            val resp = ApiHolder.getMrzyApi()
                .getAllTemplates(pid, 9, key, tag, subjectId, fromFolderId)
            updateData(resp)
        }
    }

    fun getMarkingTemplates(
        pid: Int,
        key: String? = null,
        subjectId: Int? = null,
        fromFolderId: Long? = null
    ) {
        vmLaunch {
            val resp = ApiHolder.getMrzyApi()
                .getPigaiTemplates(pid, 9, key, subjectId, fromFolderId)
            updateData(resp)

        }
    }

    /**
     * Null or empty results are still published so observers clear the list. One second later the
     * scan_tip event is posted. If the coroutine is cancelled during the delay, the event is never
     * sent.
     */
    private suspend fun updateData(result: ApiResult<Template<TemplateId>>) {
        val templates = result.data.templates
        templatesLiveData.value = templates
        if (templates.isNullOrEmpty()) {
            delay(1000)
            EventBus.getDefault().post(
                MessageEvent(EventType.Refresh).putExtra("template_type", "scan_tip")
            )
        }
    }
}
