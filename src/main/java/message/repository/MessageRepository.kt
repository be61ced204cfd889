/*
 * Wraps the messaging endpoints of the API from ApiHolder.getMrzyApi(). Each method runs its call
 * inside show from LoginErrorHandler and turns collect's success or failure callback into one
 * emitted value. Fetch methods emit the response, or null on failure; read and remove emit true or
 * false.
 */
package message.repository

import api.ApiHolder
import app.bridge.LoginErrorHandler
import com.obvario.mrzy.common_ui.message.entity.ConversationList
import com.obvario.mrzy.common_ui.message.entity.MessageList
import com.obvario.mrzy.common_ui.message.entity.ReadMessageRequest
import com.obvario.mrzy.common_ui.message.entity.RemoveConversation
import com.obvario.mrzy.common_ui.message.entity.SendMessageRequest
import com.obvario.mrzy.common_ui.message.entity.SendMessageResponse
import mironix.RequestBodyConverter

class MessageRepository : LoginErrorHandler() {
    /**
     * Passes the fixed arguments 1 and 999. The two failure parameters are ignored, so callers get
     * null without a reason.
     */
    suspend fun getConversationList() = show {
        ApiHolder.getMrzyApi().getMySessions(1,999).collect(success = {
            emit(it)
        }, failed = { _,_->
            emit(null)
        })
    }

    suspend fun getLatestMessage(uuid: String, targetId: String) = show {
        ApiHolder.getMrzyApi().getRecentMessages(uuid, targetId).collect(success = {
            emit(it)
        }, failed = {_,_ ->
            emit(null)
        })
    }

    /**
     * The request is converted with RequestBodyConverter. The success body is discarded, so
     * callers learn only whether the update succeeded.
     */
    suspend fun readMessage(readMessageRequest: ReadMessageRequest) = show {
        ApiHolder.getMrzyApi().updateSessionReadKey(
            RequestBodyConverter.toRequestBody(readMessageRequest)
        ).collect(success = {
            emit(true)
        }, failed = {_,_ ->
            emit(false)
        })

    }

    suspend fun removeConversation(removeConversation: RemoveConversation) = show {
        ApiHolder.getMrzyApi().removeSession(
            RequestBodyConverter.toRequestBody(removeConversation)
        ).collect(success = {_ ->
            emit(true)
        }, failed = {_,_ ->
            emit(false)
        })
    }

    /**
     * Emits the response on success. A null tells the caller that sending failed, but not why.
     */
    suspend fun sendMessage(sendMessageRequest: SendMessageRequest) = show {
        ApiHolder.getMrzyApi().sendMessage(
            RequestBodyConverter.toRequestBody(sendMessageRequest)
        ).collect(success = {
            emit(it)
        }, failed = { _,_ ->
            emit(null)
        })
    }
}
