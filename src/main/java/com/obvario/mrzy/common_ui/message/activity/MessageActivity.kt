/*
 * Shows a one-to-one chat with the receiver passed in the launch intent, routing three view-model
 * streams into one adapter. Latest and newly sent messages are appended at the bottom, while
 * pulled history pages are prepended and their first message id is kept as the cursor for the next
 * page. The adapter, layout manager and emotion keyboard are lateinit fields set in initView, so
 * the callbacks registered in initData depend on that having run first. The emoji panel, soft
 * keyboard and back key are coordinated so that touching the list or pressing back closes the
 * panel first. Polling starts in initView and stops in onDestroy.
 */
package com.obvario.mrzy.common_ui.message.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.bridge.SimpleTextWatcher
import app.databinding.EmojiChatBinding
import dialog.LoadingDialog
import app.event.EventType
import app.event.MessageEvent
import app.message.MessageVM
import org.greenrobot.eventbus.EventBus
import app.sticker.EmojiSelectListener
import app.sticker.EmotionKeyboard
import com.gyf.immersionbar.ImmersionBar
import app.util.hideGone
import app.util.show
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.message.adapter.ProviderMultiAdapter
import com.obvario.mrzy.common_ui.message.entity.MessageContent
import com.obvario.mrzy.common_ui.message.entity.MessageUser

/**
 * Every constructor parameter has a default, so Kotlin also generates the no-argument constructor
 * the system uses to create the activity.
 */
class MessageActivity    constructor(private  val layoutId: Int = R.layout.activity_message) : BaseActivity<EmojiChatBinding>(),
    View.OnFocusChangeListener,
    EmojiSelectListener {
    override fun getLayoutId(): Int = layoutId


    private val loadingDialog2 by lazy {
        LoadingDialog(this)
    }
    private val chatViewModel by viewModels<MessageVM>()
    /**
     * Paging cursor for history. It stays null until the first non-empty page arrives, so the
     * initial request is made without a cursor.
     */
    private var lastMessageId: String? = null
    private lateinit var messagesAdapter: ProviderMultiAdapter
    private lateinit var mEmotionKeyboard: EmotionKeyboard
    fun hideEmojiPanel() {
        hideGone(binding.emotionLayout);
        binding.addImageButton.setImageResource(R.mipmap.icon_message_emoji);
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        binding.emotionLayout.setEmotionSelectedListener(this);
        // Batches of latest messages and single new messages go to the bottom, and history pages
        // go to the top.
        chatViewModel.latestMessages.observe(this@MessageActivity) {
            appendMessages(it);
        }
        chatViewModel.newMessage.observe(this@MessageActivity) {
            appendMessage(it);
        }
        chatViewModel.historyMessages.observe(this@MessageActivity) {
            onHistoryLoaded(it);
        }

        binding.messageList.addOnItemTouchListener(object :
            RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(
                rv: RecyclerView,
                e: MotionEvent
            ): Boolean {
                // Only ACTION_DOWN collapses the panel, the soft keyboard and the input focus.
                // Returning false leaves scrolling and item clicks to the list.
                if (e.action == MotionEvent.ACTION_DOWN) {
                    closeEmotionKeyboard();
                    mEmotionKeyboard.hideSoftInput();
                    binding.inputText.clearFocus();
                }
                return false;
            }

            override fun onTouchEvent(
                rv: RecyclerView,
                e: MotionEvent
            ) {

            }

            override fun onRequestDisallowInterceptTouchEvent(b: Boolean) {

            }
        })
        // Pulling down asks for the page older than the current top message.
        binding.refreshLayout.setOnRefreshListener {
            chatViewModel.getHistoryMessageList(lastMessageId);
        }

        binding.inputText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Send is enabled only while the input has text, matching the initial disabled
                // state set in initView.
                binding.sendVoiceButton.isEnabled = s.isNotEmpty();

            }
        })
        binding.addFileButton.setOnClickListener {
            chatViewModel.onFetchImage(this);
        }
        binding.sendVoiceButton.setOnClickListener {
            val text = binding.inputText.text.toString();
            // Blank input is ignored. The field is cleared only after a send is requested.
            if (text.isNotEmpty()) {
                chatViewModel.sendTextMessage(text);
                binding.inputText.setText("");
            }

        }


    }

    private fun appendMessages(messages: List<MessageContent>) {
        if (messages.isNotEmpty()) {
            messagesAdapter.addData(messages);
            // A batch jumps straight to the last item, while a single message below scrolls
            // smoothly.
            binding.messageList.scrollToPosition(messagesAdapter.itemCount - 1);
        }
    }

    private fun appendMessage(message: MessageContent) {
        messagesAdapter.addData(message);
        binding.messageList.smoothScrollToPosition(messagesAdapter.itemCount - 1);

    }

    private fun onHistoryLoaded(messages: List<MessageContent>?) {
        // Each history result ends the refresh spinner and the loading dialog shown in initView,
        // even when it is empty or null.
        binding.refreshLayout.finishRefresh();
        loadingDialog2.dismiss();
        if ((messages != null) && messages.isNotEmpty()) {
            // Pages are prepended at index 0, so the first message of a page becomes the cursor
            // for the next getHistoryMessageList call.
            lastMessageId = messages[0].messageId;
            messagesAdapter.addData(0, messages);
            // A short page means no older history is left. For example, a page of 7 when pageSize
            // is 20 turns pull-to-refresh off for good.
            if (messages.size < chatViewModel.pageSize) {
                binding.refreshLayout.setEnableRefresh(false);
            }

            // Deferred so the list has laid out the prepended items before visible positions are
            // measured.
            binding.messageList.postDelayed({ updateLoadMoreEnabled() }, 60);
        }
        else {
            binding.refreshLayout.setEnableRefresh(false);
        }
    }

    private fun updateLoadMoreEnabled() {
        // Span of visible positions. For example, if the first fully visible item is 0 and the
        // last visible is 9, the span is 9. With 30 items, 9 < 29 gives stackFromEnd true, pinning
        // the list to the bottom. When everything fits, stacking is turned off so a short chat
        // starts at the top.
        val visibleItems = mLayoutManager.findLastVisibleItemPosition() - mLayoutManager.findFirstCompletelyVisibleItemPosition();
        if (visibleItems < messagesAdapter.itemCount - 1) {
            mLayoutManager.stackFromEnd = true;

        }
        else {
            mLayoutManager.stackFromEnd = false;
        }
    }

    fun showEmojiPanel() {
        binding.emotionLayout.show();
        binding.addImageButton.setImageResource(R.mipmap.icon_message_keyboard);
    }

    override fun initView() {
        binding.setViewModel(chatViewModel);
        intent.getExtras()?.let {
            // Reads the parcelable extra written by Launcher.start.
            chatViewModel.receiverUser = it.getParcelable<MessageUser>("receiverUser")!!;
        }
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        binding.sendVoiceButton.isEnabled = false;
        binding.toolbar.title = chatViewModel.receiverUser.name ?: "";
        binding.refreshLayout.setDragRate(1f);
        binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        binding.refreshLayout.setDisableContentWhenRefresh(true);
        binding.refreshLayout.setEnableLoadMore(false);
        // Opens the settings screen with the receiver's avatar, id and name under the keys
        // SettingUserActivity reads.
        binding.toolbar.endOnClick = {
            val bundle = Bundle();
            bundle.putString("userIcon", chatViewModel.receiverUser.avatar);
            bundle.putString("userOpenId", chatViewModel.receiverUser.id);
            bundle.putString("userName", chatViewModel.receiverUser.name);
            startActivity(Intent(this@MessageActivity, SettingUserActivity::class.java).putExtras(
                bundle));
        }
        initAdapter();
        initEmotionKeyboard();

        binding.messageList.apply {
            // Item animations are turned off for this list.
            itemAnimator = null;
            layoutManager = LinearLayoutManager(this@MessageActivity,
                LinearLayoutManager.VERTICAL, false).also { mLayoutManager = it };
            adapter = messagesAdapter;
            // A shrinking bottom edge, such as when the soft keyboard opens, triggers a scroll to
            // the newest message after the current layout pass.
            addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                if (bottom < oldBottom) {
                    post { scrollToLatest() }
                }
            }
        }
        // The dialog is dismissed in onHistoryLoaded once the first page arrives.
        loadingDialog2.showLoading("", 2000);
        chatViewModel.getHistoryMessageList();
        chatViewModel.readMessage();
        chatViewModel.startPolling();
        // Posts a TogglePage event carrying 2 on the default EventBus, 100 ms after setup.
        binding.messageList.postDelayed({
            toggleMessagePage();
        }, 100);

    }


    private fun scrollToLatest() {
        // The guard avoids scrolling to position -1 when the list is empty.
        if (messagesAdapter.itemCount > 0) {
            binding.messageList.scrollToPosition(messagesAdapter.itemCount - 1);
        }

    }

    private fun toggleMessagePage() {
        EventBus.getDefault().post(MessageEvent(EventType.TogglePage).putInt(2));
    }


    private fun initAdapter() {
        messagesAdapter = ProviderMultiAdapter();
    }

    private lateinit var mLayoutManager: LinearLayoutManager

    private fun initEmotionKeyboard() {
        binding.emotionLayout.setEditText(binding.inputText);
        binding.inputText.setOnFocusChangeListener(this);
        // The keyboard helper is bound to the refresh layout as content, the input field, the
        // frame that hosts the emotion layout, and the emoji button.
        mEmotionKeyboard = EmotionKeyboard.with(this@MessageActivity)
            .bindToContent(binding.refreshLayout)
            .bindToEditText(binding.inputText)
            .setEmotionLayout(binding.frameContainer)
            .bindToEmotionButton(binding.addImageButton);
        mEmotionKeyboard.setOnEmotionButtonOnClickListener {
            // For the emoji button, the input loses focus. If the panel is already showing, only
            // the icon is reset to the emoji glyph; otherwise the panel is shown with the keyboard
            // icon. Every path returns false.
            if (it.id == R.id.ivEmoji) {
                binding.inputText.clearFocus();
                if (binding.emotionLayout.isShown) {
                    binding.addImageButton.setImageResource(R.mipmap.icon_message_emoji)
                    return@setOnEmotionButtonOnClickListener false;
                }
                else {
                    showEmojiPanel();
                }

            }
            false;
        }

    }

    override fun onBackPressed() {
        // Back first closes an open emoji panel and resets the icon. It leaves the screen only
        // when no panel is showing.
        if (binding.emotionLayout.isShown) {
            mEmotionKeyboard.hideEmotionLayout();
            binding.addImageButton.setImageResource(R.mipmap.icon_message_emoji)
        }
        else {
            super.onBackPressed();
        }
    }


    override fun onDestroy() {
        super.onDestroy();
        // Ends the polling started in initView.
        chatViewModel.stopPolling();
    }

    override fun onFocusChange(
        v: View?,
        hasFocus: Boolean,
    ) {
        // When the input gains focus, the soft keyboard takes over, so the button goes back to the
        // emoji icon.
        if (hasFocus) {
            binding.addImageButton.setImageResource(R.mipmap.icon_message_emoji);
        }
    }

    override fun onImageSelected(
        categoryName: String,
        stickerName: String,
        stickerBitmapPath: String,
    ) {
        // A chosen sticker is sent as an image file, using its bitmap path.
        chatViewModel.sendImageFile(stickerBitmapPath);
    }

    override fun onEmojiSelected(emojiName: String?) {
    }

    private fun closeEmotionKeyboard() {

        // Resets the button icon and then has the keyboard helper hide the emotion layout.
        hideEmojiPanel();
        mEmotionKeyboard.hideEmotionLayout();
    }

    companion object Launcher {


        /**
         * Stores the receiver under the "receiverUser" key that initView unpacks.
         */
        fun start(
            context: Context,
            receiverUser: MessageUser,
        ) {
            val intent = Intent(context, MessageActivity::class.java).putExtra(
                "receiverUser",
                receiverUser);
            context.startActivity(intent);
        }


    }

}
