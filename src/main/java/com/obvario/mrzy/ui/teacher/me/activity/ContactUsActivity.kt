/*
 * Builds the contact screen. initView sets the binding's enabled flag to false for students, and
 * onClick compares the tapped view by identity with binding views. Depending on the view, it dials
 * a phone number, opens an email chooser, copies an account name to the clipboard with a toast, or
 * opens MapNavigationDialog.
 */
package com.obvario.mrzy.ui.teacher.me.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import app.base.BaseActivity
import app.databinding.ProfileBinding3
import dialog2.MapNavigationDialog
import app.util.showToastText
import app.viewmodel.CommentData
import com.obvario.mrzy.R

class ContactUsActivity(private val layoutRes: Int = R.layout.help_contact_us) :
    BaseActivity<ProfileBinding3>() {
    override fun getLayoutId() = layoutRes


    override fun initView() {
        // The double-bang throws if CommentData holds no user, so this screen can only open after
        // a user is stored.
        val user = CommentData.instance.user!!
        binding.setEnabled(user.isStudent ==false)

    }
    /**
     * It is public and takes a View so a layout can bind it directly; a view that matches none of
     * the four branches is ignored.
     */
    fun onClick(view: View){
        if(view == binding.topIcon){
            val intent = Intent(Intent.ACTION_DIAL)
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed.
            val data = Uri.parse("tel:" + "10000000000")
            intent.data = data
            startActivity(intent)
        }else if(view == binding.avatarIcon){
            val Email = "support@company.example"
            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(Email))
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "")
            emailIntent.type = "text/csv"
            // Wrapping the intent in a chooser lets the user pick an app on each tap instead of
            // relying on a default handler.
            startActivity(Intent.createChooser(emailIntent, "EMail File"))
        }else if(view == binding.bottomIcon){
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("", "ExampleAccount")
            clipboard.setPrimaryClip(clip)
            showToastText("复制成功 ExampleAccount")
        }else if(view == binding.leftIcon){
            MapNavigationDialog(this).show()
        }
    }
}
