package app.teacher.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiHolder
import app.viewmodel.CommentData
import com.obvario.mrzy.ui.teacher.home.entity.CardDetail
import com.obvario.mrzy.ui.teacher.home.entity.Paper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Follows the recognition of the answer sheets of a running scan: while started, it reloads the
 * template's scanned cards (card type "CARD") or exam papers (any other type) every two seconds.
 */
class ScanningProcessor {

    private val cards = MutableLiveData<List<CardDetail>>()
    private val papers = MutableLiveData<List<Paper>>()

    val cardList: LiveData<List<CardDetail>> get() = cards
    val examList: LiveData<List<Paper>> get() = papers

    private var job: Job? = null

    fun startScan(cardType: String?, templateId: String) {
        job?.cancel()
        job = CoroutineScope(Dispatchers.IO).launch {
            while (isActive) {
                try {
                    if (cardType == "CARD") {
                        val result = ApiHolder.getMrzyApi().getScanResult(templateId)
                        if (result.isSuccess()) cards.postValue(result.data.cards)
                    } else {
                        val creator = CommentData.getInstance().user?.openId ?: ""
                        val result = ApiHolder.getMrzyApi().getExmScanResult(templateId, creator = creator)
                        if (result.isSuccess()) papers.postValue(result.data.papers)
                    }
                } catch (e: Exception) {
                    // A failed reload keeps the last list; the next tick tries again.
                }
                delay(2000)
            }
        }
    }

    fun stopScan() {
        job?.cancel()
        job = null
    }
}
