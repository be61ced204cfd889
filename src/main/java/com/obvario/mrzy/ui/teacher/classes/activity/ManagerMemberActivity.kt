/*
 * Lets the user apply one name to a list of class members passed in through the launching intent,
 * saves that name for each member through EditMemberVm, then closes. initView reads the members, a
 * name and a merge flag from the extras, sets the toolbar title from the flag and wires the
 * subtitle view to onSaveClick. In merge mode onSaveClick first asks for a name in an InputDialog
 * and then calls itself with the flag cleared to reach the save path. Otherwise it saves with the
 * name from the intent. After saving it posts a RefreshTeacherClassInfo event on the main thread
 * and finishes the activity.
 */
package com.obvario.mrzy.ui.teacher.classes.activity

import android.text.InputType
import android.view.View
import app.base.BaseActivity
import app.classes.InputDialog
import app.belrebex.EditMemberVm
import app.databinding.ToolbarRecyclerBinding
import app.event.EventType
import app.event.MessageEvent
import androidx.activity.viewModels
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.adapter.MemberOfFamilyAdapter
import com.obvario.mrzy.ui.teacher.classes.entity.ClassUserInfo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class ManagerMemberActivity(private val layoutId: Int = R.layout.activity_manager_member) :
    BaseActivity<ToolbarRecyclerBinding>() {
    override fun getLayoutId(): Int = layoutId

    /**
     * Filled once in initView from the "user_list_key" extra; the save path in onSaveClick walks
     * this list and sends one rename per member.
     */
    private val members = ArrayList<ClassUserInfo>()
    private val viewModel by viewModels<EditMemberVm>()
    private val adapter by lazy {
        MemberOfFamilyAdapter(itemClickListener = { classUserInfo ->

        })
    }

    override fun initView() {
        binding.position = 0
        binding.recyclerView.adapter = adapter
        val pageData = intent.extras
        pageData?.let { data ->
            data.getParcelableArrayList<ClassUserInfo>("user_list_key")
                ?.let { members.addAll(it) }
            val name = data.getString("user_name_key")
            // Held in a Ref.BooleanRef so the click listener and the dialog callback read and
            // change the same flag across nested calls to onSaveClick.
            val isMerger = Ref.BooleanRef()
            isMerger.element = data.getBoolean("user_is_merger")
            if (isMerger.element) {
                binding.toolbar.title = "合并成员"
            } else {
                binding.toolbar.title = "添加成员"
            }
            binding.subtitleView.setOnClickListener {
                onSaveClick(isMerger, this@ManagerMemberActivity, name, it)
            }
        }
    }

    private fun onSaveClick(
        isMerger: Ref.BooleanRef,
        activity: ManagerMemberActivity,
        name: String?,
        it: View?
    ) {
        if (isMerger.element) {
            val dialog = InputDialog(activity)
                .setConfirmText("确定保存")
                .setTitle("输入名称")
                .setInputType2(InputType.TYPE_CLASS_TEXT)
                .setHint2("请输入名称")
            dialog.setOnConfirm { name ->
                if (name.isNotEmpty()) {
                    // Clear the flag so the call below runs the save path
                    isMerger.element = false
                    // Re-enters onSaveClick with the flag now false, so the save path starts
                    // with the name typed in before the dialog closes.
                    onSaveClick(isMerger, activity, name, it)
                    dialog.dismissIfShowing()
                    isMerger.element = true
                }
            }
            dialog.show()
        } else {
            // Members are renamed one at a time, because each launch is joined before the next one
            // starts. If name is null or the list is empty, no rename is sent, but the refresh
            // event is still posted and the activity still finishes.
            CoroutineScope(Dispatchers.IO).launch {
                runBlocking {
                    members.forEach {
                        name?.let { name ->
                            launch {
                                viewModel.editMemberName(it.openId, name)
                            }.join()
                        }
                    }
                }

                withContext(Dispatchers.Main) {
                    EventBus.getDefault()
                        .post(MessageEvent(EventType.RefreshTeacherClassInfo))
                    finish()
                }
            }
        }
    }

    companion object {
    }
}
