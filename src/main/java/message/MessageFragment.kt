package message

import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.databinding.SearchBinding
import app.message.ConversationViewModel
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.message.activity.MessageActivity
import com.obvario.mrzy.common_ui.message.adapter.ConversationAdapter

/**
 * Messages tab: the user's conversations, reloaded while the tab is shown. A row opens the chat,
 * its delete button removes the conversation, and the search field opens the conversation search.
 */
class MessageFragment(private val layoutId: Int = R.layout.fragment_teacher_message) :
    BaseFragment<SearchBinding>() {

    private val viewModel: ConversationViewModel by viewModels()

    private val adapter by lazy { ConversationAdapter() }

    override fun getLayoutId(): Int = layoutId

    override fun initView() {
        binding.setViewModel(viewModel)
        binding.list.adapter = adapter
        adapter.setOnItemChildClickListener { _, view, position ->
            val conversation = adapter.data[position]
            when (view.id) {
                R.id.iv_del -> viewModel.removeConversation(conversation.user.id).observe(this) { removed ->
                    if (removed) adapter.remove(conversation)
                }
                R.id.dialogContainer -> MessageActivity.start(requireContext(), conversation.user)
            }
        }
    }

    override fun initData() {
        // Each loaded conversation goes to its index in the loaded list, updated in place when it
        // is already shown.
        viewModel.conversations.observe(this) { conversations ->
            conversations.forEachIndexed { index, conversation ->
                if (adapter.hasConversation(conversation)) {
                    adapter.updateConversation(conversation, index)
                } else {
                    adapter.insertConversation(conversation, index)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.startPolling()
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopPolling()
    }
}
