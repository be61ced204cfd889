/*
 * Loads the conversation list through MessageRepository, maps each Conversation into a
 * ConversationEntity and publishes the result in conversations. fetchData runs once per call, from
 * refresh, or repeatedly from a single-thread scheduled executor started by startPolling;
 * stopPolling and onCleared shut that executor down. Flow results reach LiveData through two
 * collector classes that use postValue, so emissions may arrive off the main thread.
 * removeConversation hands each caller its own LiveData for the outcome.
 */
package app.message

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.obvario.mrzy.common_ui.message.activity.ConversationSearchActivity
import com.obvario.mrzy.common_ui.message.entity.Conversation
import com.obvario.mrzy.common_ui.message.entity.ConversationEntity
import com.obvario.mrzy.common_ui.message.entity.ConversationList
import com.obvario.mrzy.common_ui.message.entity.MessageUser
import com.obvario.mrzy.common_ui.message.entity.RemoveConversation
import kotlinx.coroutines.flow.FlowCollector
import message.repository.MessageRepository
import java.util.Date
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ConversationViewModel : BaseViewModel() {

    private val repository by lazy { MessageRepository() }

    /**
     * Non-null only while polling runs; replaced on each startPolling call.
     */
    private var executor: ScheduledThreadPoolExecutor? = null

    val conversations = MutableLiveData<List<ConversationEntity>>()
    fun toEntity(conversation: Conversation): ConversationEntity {
        return ConversationEntity(
            conversation.code,
            conversation.targetUser.userRealName,
            conversation.targetUser.userAvatar,
            MessageUser(
                conversation.targetUser.openId,
                conversation.targetUser.userRealName,
                conversation.targetUser.userAvatar
            ),
            conversation.lastMessage,
            Date(conversation.lastMessageAt * 1000),
            conversation.unreadCount
        )
    }

    fun fetchData() {
        vmLaunch {
            repository.getConversationList()
                .collect(ConversationListCollector(this@ConversationViewModel))
        }
    }

    fun removeConversation(conversationId: String): MutableLiveData<Boolean> {
        // A new LiveData per call, so each removal's result is observed separately.
        val result = MutableLiveData<Boolean>()
        vmLaunch {
            repository.removeConversation(RemoveConversation(conversationId)).collect(
                RemoveResultCollector(result)
            )
        }
        return result
    }

    fun openSearch(context: Context) {
        // Passes a copy of the current list, or an empty list before the first load.
        ConversationSearchActivity.start(context, conversations.value?.toList() ?: emptyList())
    }

    // Reloads the conversation list every 3 seconds until stopPolling() is called.
    fun startPolling() {
        // Shuts down any earlier executor so two pollers never run at once.
        stopPolling()
        executor = ScheduledThreadPoolExecutor(1).apply {
            // Initial delay 0 makes the first fetch run immediately on the executor thread.
            scheduleAtFixedRate({
                fetchData()
            }, 0, 3000, TimeUnit.MILLISECONDS)
        }
    }

    fun stopPolling() {
        executor?.apply {
            if (!isShutdown) {
                // shutdown stops further runs but lets an already running tick finish.
                shutdown()
                executor = null
            }
        }
    }

    fun refresh() {
        fetchData()
    }

    override fun onCleared() {
        stopPolling()
        super.onCleared()
    }


    class ConversationListCollector(private val viewModel: ConversationViewModel) :
        FlowCollector<ConversationList?> {
        override suspend fun emit(value: ConversationList?) {
            // A null list is ignored, leaving the previous conversations in place.
            if (value == null) return
            viewModel.conversations.postValue(value.sessions.map {
                viewModel.toEntity(it)
            })
        }
    }

    class RemoveResultCollector(private val result: MutableLiveData<Boolean>) :
        FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            result.postValue(value)
        }
    }

}
