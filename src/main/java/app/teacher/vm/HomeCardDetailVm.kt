/*
 * Loads one page of teacher template cards from one of three API queries and publishes the list
 * through a single LiveData that all three share. Each public loader runs its request inside
 * vmLaunch and hands the response to updateData, so whichever call completes last decides what
 * observers see. An empty or missing list also triggers a delayed scan_tip Refresh event on
 * EventBus.
 */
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

class HomeCardDetailVm : ConfirmLoginVm() {

    private val templateRepoLazy = lazy { HomeRepository() }

    private val templatesLiveData = MutableLiveData<ArrayList<TemplateId>>()

    fun getAllAssistantTemplates(
        page: Int,
        classIds: String?,
        subjectId: Int?,
        endAt: Long?
    ) {
        vmLaunch {
            val resp = ApiHolder.getMrzyApi()
                .getAllAssistantTemplates(page, 9, classIds, subjectId, endAt)
            updateData(resp)
        }
    }

    fun getTemplatesLiveData(): LiveData<ArrayList<TemplateId>> = templatesLiveData


    fun getHomeWork(
        page: Int,
        classIds: String? = null,
        kind: String? = null,
        subjectId: Int? = null,
        endAt: Long? = null
    ) {
        vmLaunch {
            val resp = ApiHolder.getMrzyApi()
                .getAllTemplates(page, 9, kind, classIds, subjectId, endAt)
            updateData(resp)
        }
    }

    fun getMarkingTemplates(
        page: Int,
        classIds: String? = null,
        subjectId: Int? = null,
        endAt: Long? = null
    ) {
        vmLaunch {
            val resp = ApiHolder.getMrzyApi()
                .getPigaiTemplates(page, 9, classIds, subjectId, endAt)
            updateData(resp)

        }
    }

    /**
     * Sets the LiveData value directly, so it must run on the main thread. When the list is null
     * or empty, it waits one second and then posts the Refresh event that
     * StudentHomeFragment.onMessageEvent turns into the no-grade dialog.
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
