/*
 * Drives a one-to-one chat screen with a single receiver: it loads history pages, polls for new
 * incoming messages, sends text, image and GIF messages, picks and uploads a photo, and marks the
 * conversation read. Every path turns server entities or send results into MessageContent objects
 * and publishes them through three LiveData streams: historyMessages for a loaded page,
 * latestMessages for polled batches and newMessage for each message the user sends. lastMessage is
 * the shared anchor: polling asks for messages after it, and each new message shows a time label
 * only when it is more than an hour from the one before. receiverUser must be assigned and a user
 * must be logged in before any of these calls, and polling stays idle until history or a send has
 * set lastMessage.
 */
package app.message

import android.content.Context
import android.graphics.BitmapFactory
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import api.ApiHolder
import app.base.BaseViewModel
import app.bridge.AliUploadManager
import app.settings.FileUtils
import app.settings.Glide4Engine
import app.settings.ResourceUtils
import app.util.showToast
import app.util.showToastRes
import app.viewmodel.CommentData
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.permissionx.guolindev.PermissionX
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.login.entity.UserEntity
import com.obvario.mrzy.common_ui.message.entity.GifMessage
import com.obvario.mrzy.common_ui.message.entity.ImageMessage
import com.obvario.mrzy.common_ui.message.entity.MessageContent
import com.obvario.mrzy.common_ui.message.entity.MessageEntity
import com.obvario.mrzy.common_ui.message.entity.MessageUser
import com.obvario.mrzy.common_ui.message.entity.ReadMessageRequest
import com.obvario.mrzy.common_ui.message.entity.SendMessage
import com.obvario.mrzy.common_ui.message.entity.SendMessageRequest
import com.obvario.mrzy.common_ui.message.entity.TextMessage
import dialog.LoadingDialog
import message.repository.MessageRepository
import java.io.File
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs

class MessageVM : BaseViewModel() {
    /**
     * Single-thread scheduler, built lazily on the first startPolling; once stopPolling shuts it
     * down it cannot accept new tasks, so polling cannot be restarted on the same view model.
     */
    private val schedulerHolder = lazy { ScheduledThreadPoolExecutor(1) }
    private val apiHolder = lazy { MessageRepository() }
    private val scheduler: ScheduledThreadPoolExecutor by schedulerHolder
    private val api: MessageRepository by apiHolder
    /**
     * Newest message known on screen; set by the first history page, by each polled batch and by
     * each successful send, and never reset to null, which is what keeps the later lastMessage!!
     * calls from throwing.
     */
    private var lastMessage: MessageContent? = null
    /**
     * Guards against overlapping polls: a tick that arrives while the previous request is still
     * running is dropped instead of queued.
     */
    private val pollInFlight = AtomicBoolean(false)
    val historyMessages: MutableLiveData<List<MessageContent>> = MutableLiveData()

    //  接收消息的用户
    lateinit var receiverUser: MessageUser

    val pageSize = 20
    /**
     * One hour in milliseconds, 3,600,000; the gap that decides whether a message gets a time
     * label.
     */
    private val timeWindow: Int = 60 * 60 * 1000

    /**
     * 开始轮询
     */
    fun startPolling() {
        // Runs at once, then every 3 seconds on the scheduler thread; getLatestMessage returns
        // immediately while lastMessage is null, so early ticks do no work.
        scheduler.scheduleAtFixedRate({
            getLatestMessage()
        }, 0, 3000, TimeUnit.MILLISECONDS)
    }

    fun stopPolling() {
        if (!scheduler.isShutdown) {
            // shutdown lets a tick that has already started finish but stops all future ones.
            scheduler.shutdown();
        }
    }

    /**
     * 验证消息间隔是否大于一小时
     */
    private fun isOverInterval(date1: Date, date2: Date): Boolean {
        // The order of the two dates does not matter because the absolute gap is used. Example:
        // 10:00 and 10:30 give 1,800,000 ms, not over; 10:00 and 11:01 give 3,660,000 ms, over.
        val diff = abs(date2.time - date1.time);
        return diff > timeWindow
    }

    fun getHistoryMessageList(cursor: String? = null) {
        // Throws if no user is logged in; the user's openId decides which messages are shown with
        // the user's own name and avatar.
        val self = CommentData.getInstance().user!!
        // 暂不处理加载失败情况
        vmLaunch {
            // A null cursor asks for the first page; a later cursor pages further, with up to
            // pageSize entries per request.
            val resp = ApiHolder.getMrzyApi().getMessageHistory(receiverUser.id, pageSize, cursor)

            val messages: MutableList<MessageContent> = ArrayList()
            val entities = resp.data.messages
            if (!entities.isNullOrEmpty()) {
                // The server order is reversed before building, so the element added last is the
                // one used as the anchor below, and index 0 of the reversed list always shows its
                // time.
                entities.reversed().forEachIndexed { index, messageEntity ->
                    var sender: String?
                    var avatar: String?
                    if (messageEntity.sender == self.openId) {
                        sender = self.userRealName
                        avatar = self.userAvatar
                    } else {
                        sender = receiverUser.name
                        avatar = receiverUser.avatar
                    }
                    val message = toMessageContent(messageEntity, self, sender, avatar)
                    // Server timestamps are in seconds and are multiplied into milliseconds for
                    // Date.
                    message.createdAt = Date(messageEntity.createdAt * 1000L)
                    if (index == 0) {
                        message.showData = true
                    } else {
                        val prevIndex = messages.lastIndex
                        val prevDate = messages[prevIndex].createdAt
                        // Compares with the message added just before; a gap of 30 minutes leaves
                        // showData false, a gap of 61 minutes sets it.
                        message.showData = isOverInterval(message.createdAt, prevDate)
                    }
                    messages.add(message)
                }
                // Only the first loaded page sets the anchor; later pages leave it alone, so
                // paging back does not move where polling resumes.
                if (lastMessage == null && messages.isNotEmpty()) {
                    lastMessage = messages[messages.size - 1]
                }
            }
            // Posted even when empty, so an empty page still reaches the observer.
            this@MessageVM.historyMessages.postValue(messages)
        }
    }

    fun getLatestMessage() {
        // There is nothing to ask after until history or a send has set an anchor.
        if (lastMessage == null) return;
        val user = CommentData.getInstance().user!!
        // Claims the in-flight flag; if another poll already holds it, this tick is skipped.
        if (!pollInFlight.compareAndSet(false, true)) return

        vmLaunch {
            try {
            // Asks for the messages that follow the anchor's messageId.
            api.getLatestMessage(receiverUser.id, lastMessage!!.messageId)
                .collect { resp ->
                    if (resp == null) {
                        return@collect
                    }

                    var messages: MutableList<MessageContent> = ArrayList()
                    resp.messages?.forEachIndexed { index, messageEntity ->
                        if (messageEntity.sender != user.openId) {
                            val sender = receiverUser.name
                            val avatar = receiverUser.avatar
                            val message = toMessageContent(messageEntity, user, sender, avatar)
                            message.createdAt = Date(messageEntity.createdAt * 1000L)
                            if (index == 0) {
                                // The first entry of the batch is measured against the anchor as
                                // it stood before this batch.
                                message.showData =
                                    isOverInterval(message.createdAt, lastMessage!!.createdAt)
                            } else {
                                // 与上一条已加入的消息比较，尚无则与最后一条消息比较
                                message.showData =
                                    isOverInterval(
                                        message.createdAt,
                                        (messages.lastOrNull() ?: lastMessage!!).createdAt
                                    )
                            }
                            messages.add(message)
                        }
                    }
                    // The anchor moves to the last kept message (the response is in the order
                    // sent). latestMessages is posted only when something new arrived.
                    if (messages.size > 0) {
                        lastMessage = messages[messages.size - 1]
                        latestMessages.postValue(messages)
                    }
                }
            } finally {
                // Released in finally, so a failed or cancelled request cannot leave polling
                // blocked forever.
                pollInFlight.set(false)
            }
        }
    }

    /**
     * Receives only batches of incoming messages from polling, never the user's own sends.
     */
    val latestMessages: MutableLiveData<List<MessageContent>> = MutableLiveData()
    /**
     * Receives one message per successful send, built locally from the request values and the
     * response code rather than reloaded from the server.
     */
    val newMessage: MutableLiveData<MessageContent> = MutableLiveData()


    fun sendTextMessage(text: String) {
        val user = CommentData.getInstance().user!!
        // Sent with kind "TXT", no URL and zero dimensions.
        val sendMessageRequest =
            SendMessageRequest(
                SendMessage(receiverUser.id, "TXT", text, null, 0, 0)
            )
        vmLaunch {
            api.sendMessage(sendMessageRequest)
                .collect {
                    // A null response posts nothing and leaves the anchor unchanged.
                    if (it == null) {
                        return@collect
                    }
                    val textMessage: TextMessage =
                        TextMessage.obtain(
                            user.openId,
                            it.code,
                            text,
                            user.openId,
                            user.userRealName,
                            user.userAvatar
                        )
                    // With no previous message the time is always shown; otherwise the one-hour
                    // rule is applied against the anchor.
                    val showData = if (lastMessage == null) {
                        true
                    } else {
                        isOverInterval(textMessage.createdAt, lastMessage!!.createdAt)
                    }
                    textMessage.showData = showData
                    // The sent message becomes the anchor, so the next poll asks for messages
                    // after it.
                    lastMessage = textMessage
                    newMessage.postValue(textMessage)
                }
        }
    }

    /**
     *  发送图片吧
     */
    fun sendImageMessage(url: String, width: Int, height: Int) {
        val user = CommentData.getInstance().user!!
        // Same flow as sendTextMessage, but with kind "IMAGE", the URL and the picture's pixel
        // size.
        val sendMessageRequest =
            SendMessageRequest(
                SendMessage(receiverUser.id, "IMAGE", null, url, width, height)
            )
        vmLaunch {
            api.sendMessage(sendMessageRequest)
                .collect {
                    if (it == null) {
                        return@collect
                    }
                    val imageMessage: ImageMessage =
                        ImageMessage.obtain(
                            user.openId,
                            it.code,
                            url,
                            user.openId,
                            user.userRealName,
                            user.userAvatar,
                            width,
                            height
                        )

                    val showData = if (lastMessage == null) {
                        true
                    } else {
                        isOverInterval(imageMessage.createdAt, lastMessage!!.createdAt)
                    }
                    imageMessage.showData = showData
                    lastMessage = imageMessage
                    newMessage.postValue(imageMessage)
                }
        }
    }

    /**
     *  发送动画
     */
    fun sendGifMessage(url: String, width: Int, height: Int) {
        val user = CommentData.getInstance().user!!
        // Same flow again, with kind "GIF" and a GifMessage.
        val sendMessageRequest =
            SendMessageRequest(
                SendMessage(receiverUser.id, "GIF", null, url, width, height)
            )

        vmLaunch {
            api.sendMessage(sendMessageRequest)
                .collect {
                    if (it == null) {
                        return@collect
                    }
                    val gifMessage: GifMessage =
                        GifMessage.obtain(
                            user.openId,
                            it.code,
                            url,
                            user.openId,
                            user.userRealName,
                            user.userAvatar,
                            width,
                            height
                        )
                    val showData = if (lastMessage == null) {
                        true
                    } else {
                        isOverInterval(gifMessage.createdAt, lastMessage!!.createdAt)
                    }
                    gifMessage.showData = showData
                    lastMessage = gifMessage
                    newMessage.postValue(gifMessage)
                }
        }
    }

    /**
     *  处理图片消息
     */
    fun sendImageFile(filePath: String) {
        val file = File(filePath)
        // A missing file sends nothing.
        if (file.exists()) {
            val option = BitmapFactory.Options()
            // Only the header is decoded, so no pixel memory is allocated; outWidth and outHeight
            // stay -1 if the file cannot be decoded.
            option.inJustDecodeBounds = true
            BitmapFactory.decodeFile(filePath, option)

            val width = option.outWidth
            val height = option.outHeight
            // The URL is built from FileUtils.fileToMD5 of the file contents, not from an upload.
            sendGifMessage(
                "http://hardimg.example/mrzy_" + FileUtils
                    .fileToMD5(file), width, height
            )
        }
    }

    /**
     * 根据消息的类型封装 MessageContent
     **/
    private fun toMessageContent(
        messageEntity: MessageEntity,
        user: UserEntity,
        sender: String?,
        avatar: String?
    ): MessageContent {
        // Only "TXT" and "IMAGE" are matched by name; "GIF" and any other kind fall through to
        // GifMessage. A missing text or URL becomes an empty string.
        return when (messageEntity.kind) {
            "TXT" -> TextMessage.obtain(
                user.openId,
                messageEntity.code,
                messageEntity.text ?: "",
                messageEntity.sender,
                sender,
                avatar
            )
            "IMAGE" -> ImageMessage.obtain(
                user.openId,
                messageEntity.code,
                messageEntity.imageUrl ?: "",
                messageEntity.sender,
                sender,
                avatar,
                messageEntity.imageWidth,
                messageEntity.imageHeight
            )
            else -> GifMessage.obtain(
                user.openId,
                messageEntity.code,
                messageEntity.imageUrl ?: "",
                messageEntity.sender,
                sender,
                avatar,
                messageEntity.imageWidth,
                messageEntity.imageHeight
            )
        }
    }

    /**
     * 选择图片吧
     */
    fun onFetchImage(activity: FragmentActivity) {
        // The picker opens only when every requested permission is granted; a denial shows a toast
        // and nothing else happens.
        PermissionX.init(activity)
            .permissions("android.permission.WRITE_EXTERNAL_STORAGE")
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList, ResourceUtils.getStringById(R.string.request_permission_write_external),
                    ResourceUtils.getStringById(R.string.textConfirm),
                    ResourceUtils.getStringById(R.string.textCancel)
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    ResourceUtils.getStringById(R.string.request_permission_write_external),
                    ResourceUtils.getStringById(R.string.settings),
                    ResourceUtils.getStringById(R.string.textCancel)
                )
            }
            .request { all, _, _ ->
                if (all) {
                    //  请求成功
                    PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_WeChat_style) // 主题样式
                        .selectionMode(1)
                        .compressQuality(90)
                        .isCompress(true)
                        .isAndroidQTransform(true)
                        .isCamera(true)
                        .isSingleDirectReturn(true)
                        .isPreviewImage(true)
                        .isDisplayOriginalSize(true)
                        .imageEngine(Glide4Engine.createGlideEngine())
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: MutableList<LocalMedia>) {
                                // Only the first picked item is used.
                                val item = result[0]
                                // A cropped file is preferred over a compressed one, and a
                                // compressed one over the original path.
                                val imagePath = when {
                                    item.isCut -> {
                                        item.cutPath
                                    }
                                    item.isCompressed -> {
                                        item.compressPath
                                    }
                                    else -> {
                                        item.path
                                    }
                                }
                                uploadImage(activity, imagePath);
                            }

                            // Cancelling the picker does nothing.
                            override fun onCancel() {
                            }
                        })
                } else {
                    "您拒绝了读写权限".showToast()
                }

            }
    }

    fun uploadImage(ctx: Context, filePath: String) {
        // The dialog stays up until one of the upload callbacks dismisses it.
        val dialog = LoadingDialog(ctx)
        dialog.show(true, "请稍后")

        val option = BitmapFactory.Options()
        option.inJustDecodeBounds = true
        // Dimensions are read on the calling thread before the upload starts and are captured by
        // the success callback.
        BitmapFactory.decodeFile(filePath, option)

        val width = option.outWidth
        val height = option.outHeight

        vmLaunch {
            AliUploadManager.create()
                .setSuccessCallback { putObjectRequest, _ ->
                    val url =
                        "https://ossimg.example/" + putObjectRequest?.objectKey
                    // The image message is sent only after the upload succeeds, carrying the
                    // uploaded URL and the size read above.
                    sendImageMessage(url, width, height)
                    dialog.dismiss()
                }
                .setServiceExceptionCallback { _, _ ->
                    dialog.dismiss()
                    // On a service error no message is sent; the user only sees a toast.
                    ctx.showToastRes(R.string.textUploadError)
                }.asyncSingleFile(
                    9,
                    AliUploadManager.buildObjectKey("jpg") to filePath);
        }

    }

    fun readMessage() {
        vmLaunch {
            // Marks the conversation with this receiver as read; the result only chooses between a
            // log line and a failure toast.
            api.readMessage(ReadMessageRequest(listOf(receiverUser.id)))
                .collect { success ->
                    if (success) {
                        println("请求成功")
                    } else {
                        "请求失败".showToast()
                    }
                }
        }
    }
}
