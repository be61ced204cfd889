/*
 * Lets the user request account cancellation by typing a confirmation phrase, and records the
 * request only as a "reset" boolean in the settings store. When the activity starts, the stored
 * flag decides whether the input group or the tip is shown. The flag is read only once, and it
 * also decides what the confirm button does for the rest of the session.
 */
package com.obvario.mrzy.ui.teacher.me.activity

import android.view.View
import androidx.lifecycle.coroutineScope
import app.base.BaseActivity
import app.databinding.EditToolbarBinding
import app.settings.dataStoreSave
import app.settings.readBoolean
import app.util.showToastText
import com.obvario.mrzy.R
import kotlinx.coroutines.launch

class ResetAccountActivity(private val layoutId: Int = R.layout.help_reset_account_layout) :
    BaseActivity<EditToolbarBinding>(true) {
    override fun getLayoutId(): Int = layoutId
    override fun initView() {
        // layout variable id 18 is bound to this activity
        binding.setVariable(18, this)
        // The flag is read inside this coroutine, so the click listener is attached only after the
        // read finishes; until then the button has no listener.
        lifecycle.coroutineScope.launchWhenStarted {
            val value = readBoolean("reset")
            // If a request was already submitted, the input group is hidden and the tip is
            // shown instead.
            if (value) {
                binding.tipText.visibility = View.VISIBLE
                binding.group.visibility = View.GONE
                this@ResetAccountActivity.showToastText("已提交后台申请")
            }
            binding.confirmButton.setOnClickListener {
                lifecycle.coroutineScope.launch {
                    // This uses the value read at start, not a fresh read of the store.
                    if (value) {
                        binding.group.visibility = View.GONE
                        this@ResetAccountActivity.showToastText("已申请注销")
                    } else {
                        // The typed text must equal the phrase exactly, with no trimming, so a
                        // trailing space fails and shows the prompt toast instead.
                        if (binding.inputText.getText().toString() == "确认注销") {
                            val job = launch {
                                dataStoreSave("reset", true)
                            }
                            // Joining makes the toast and the view swap happen only after the flag
                            // has been saved.
                            job.join()
                            this@ResetAccountActivity.showToastText("已提交后台申请")
                            binding.group.visibility = View.GONE
                            binding.tipText.visibility = View.VISIBLE
                        } else {
                            this@ResetAccountActivity.showToastText("请输入-  确认注销")
                        }
                    }
                }
            }
        }
    }

}
