/*
 * Shows a search screen over conversations passed in by start under the "dataList" key. Each
 * conversation is tagged with a sort letter and a pinyin search key before it reaches the adapter.
 * Text typed into the search box drives the adapter's filter. A fixed marker string is filtered
 * whenever the box is empty, including at startup. Tapping a result opens MessageActivity for that
 * conversation's user and closes this screen.
 */
package com.obvario.mrzy.common_ui.message.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.message.adapter.ConversationSearchAdapter
import com.obvario.mrzy.common_ui.message.entity.ConversationEntity
import app.databinding.SearchToolbarBinding
import com.gyf.immersionbar.ImmersionBar
import pinyin.PinyinUtil
import app.bridge.GridSpacingDecoration
import app.bridge.SimpleTextWatcher
import java.util.Locale

class ConversationSearchActivity : Activity() {

    lateinit var mBinding: SearchToolbarBinding
    lateinit var mAdapter: ConversationSearchAdapter

    /**
     * Changes each entity in place and returns the same objects in a new list, so the caller's
     * list also gets the sort letter and search key.
     */
    fun sortConversations(dataList: List<ConversationEntity>) : List<ConversationEntity> {
        val list = ArrayList<ConversationEntity>()
        for (data in dataList) {
            // 汉字转换成拼音
            val pinyin = PinyinUtil.spell(data.dialogName)
            // For example, a first syllable starting with "z" gives "Z", while a null or empty
            // spelling or one starting with a digit gives "#".
            val sortString = if (pinyin.isNullOrEmpty()) {
                "#"
            } else {
                val first = pinyin[0].substring(0, 1).uppercase(Locale.getDefault())
                // 正则表达式，判断首字母是否是英文字母
                if (Regex("[A-Z]").matches(first)) {
                    first.uppercase(Locale.getDefault())
                } else {
                    "#"
                }
            }
            data.mSortLetters = sortString
            // Stays null when the name could not be spelled, so the fuzzy key exists only for
            // convertible names.
            data.mFuzzySearchKey = pinyin?.let { it.toMutableList() }
            list.add(data)
        }
        return list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Removes the decor padding and stretches the window to the full screen before
        // super.onCreate and the content view are set up.
        window.decorView.setPadding(0,0,0,0)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT)
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_conversation_search)
        ImmersionBar.with(this).statusBarDarkFont(true)
            .titleBar(mBinding.toolbar).init()

        mAdapter = ConversationSearchAdapter()
        // 获取Bundle对象
        intent.extras?.let { bundle ->
            val dialogList = bundle.getParcelableArrayList<ConversationEntity>("dataList")
            if (!dialogList.isNullOrEmpty()) {
                // Both calls see the same entities, because sortConversations changed them in
                // place rather than copying them.
                mAdapter.setDataList(sortConversations(dialogList))
                mAdapter.setNewInstance(dialogList)
                mAdapter.filter.filter("-------------%^&**$#@*&^#^%#--------")
            }
        }
        mBinding.label.setOnClickListener {
            finish()
        }
        mBinding.searchInput.isFocusable = true
        mBinding.searchInput.isFocusableInTouchMode = true
        mBinding.searchInput.requestFocus()

        // The search key only hides an open keyboard and consumes the action, since filtering
        // already happens on every text change; other actions return false so the default handling
        // still runs.
        mBinding.searchInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                val isOpen = inputMethodManager.isActive
                if (isOpen) {
                    inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        mBinding.searchInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // An empty box gets the same marker string as at startup instead of an empty
                // query.
                if (s.isEmpty()) {
                    mAdapter.filter.filter("-------------%^&**$#@*&^#^%#--------")
                } else {
                    mAdapter.filter.filter(s)
                }
            }

        })

        mBinding.recyclerView.run {
            // Turns off item animations for the list while filter results replace its contents.
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@ConversationSearchActivity, LinearLayoutManager.VERTICAL, false)
            adapter = mAdapter
            // Uses the dp_20 dimension in two of the six spacing arguments and zero in the others.
            addItemDecoration(
                GridSpacingDecoration(
                    0,
                    0,
                    0,
                    resources.getDimensionPixelSize(R.dimen.dp_20),
                    0,
                    resources.getDimensionPixelSize(R.dimen.dp_20)
                )
            )
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val conversation = mAdapter.getItem(position)
            // Takes the item from the adapter's current data, so the position refers to the list
            // as it is after filtering.
            MessageActivity.Launcher.start(this, conversation.user)
            finish()
        }
    }

    companion object {
        fun start(context: Context, dataList: List<ConversationEntity>) {
            val intent = Intent(context, ConversationSearchActivity::class.java)
            val bundle = Bundle()
            // Wraps the list in a new ArrayList because putParcelableArrayList needs one, so
            // ConversationEntity must be Parcelable.
            bundle.putParcelableArrayList("dataList", ArrayList(dataList))
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
