/*
 * Shows the about screen and sends taps on its views to one handler. Document and website entries
 * open WebActivity with a fixed page code, and one entry opens ResetAccountActivity. Another
 * shares a web page through WxShareHelper, and one checks for an update. The update check collects
 * CheckUpdateRepository's flow on an IO-dispatcher scope and switches to the main dispatcher
 * before touching the UI. It then shows either CheckUpdateDialog, whose action hands the download
 * URI to AppInstaller, or a toast.
 */
package com.obvario.mrzy.ui.teacher.me.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import app.base.BaseActivity
import app.bridge.AppInstaller
import app.bridge.WxShareHelper
import app.databinding.CollapsingToolbarBinding
import app.filedialog.CheckUpdateDialog
import app.repository.CheckUpdateRepository
import app.util.showToastText
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.home.activity.WebActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AboutMeActivity(private val layoutRes: Int = R.layout.activity_about_me) :
    BaseActivity<CollapsingToolbarBinding>(),
    View.OnClickListener {
    /**
     * The layout comes from the constructor parameter, so a caller can swap it as long as it still
     * inflates into a CollapsingToolbarBinding.
     */
    override fun getLayoutId() = layoutRes

    override fun initView() {
        binding.backText.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)
        binding.hintText.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)
        binding.collapseIcon.setOnClickListener(this)
        binding.tipText.setOnClickListener(this)
    }

    /**
     * The repository is created once per activity instance and reused by every update tap.
     */
    private val viewModel:CheckUpdateRepository = CheckUpdateRepository()

    /**
     * The activity is the listener for the views registered in initView; dispatch is by view id,
     * and an id with no branch does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.privateDoc -> {
                WebActivity.start(this, 107)
            }
            R.id.userDoc -> {
                WebActivity.start(this, 108)
            }
            R.id.officialWeb -> {
                WebActivity.start(this, 109)
            }
            R.id.resetAccount -> {
                val i = Intent(this, ResetAccountActivity::class.java)
                startActivity(i)
            }
            R.id.shear -> {
                val url = this.getString(R.string.urlDownload)
                // The launcher icon is decoded on each tap and used as the thumbnail of the shared
                // page card.
                val bitmap = BitmapFactory.decodeResource(this.resources, R.mipmap.ic_launcher)
                WxShareHelper.shareWebpage(thumbBmp = bitmap, webTitle = this.getString(R.string.textWebTitle),
                    webUrl = url, webDescribe = this.getString(R.string.textShearAppDesc))
            }
            R.id.update ->{
                // The check runs off the main thread; each model the flow emits is handled in
                // turn, and a null model produces no dialog and no toast.
                CoroutineScope(Dispatchers.IO).launch {
                    viewModel.checkUpdate().collect{ model ->
                        if(model != null){
                            // A newer version than this app's 1.5.20 is offered through the update dialog
                            if(model.splashConfig.checkIsNeedUpdate()) {
                                // Dialogs and toasts must be created on the main thread, so both
                                // branches switch dispatcher before any UI work.
                                withContext(Dispatchers.Main) {
                                    // The trailing lambda installs from the configured Android
                                    // download URI; the dialog is also given the description list
                                    // through showChangeLog.
                                    CheckUpdateDialog(true,this@AboutMeActivity,model.splashConfig){
                                        AppInstaller.install(this@AboutMeActivity,model.splashConfig.and_down_uri)
                                    }.showChangeLog(model.splashConfig.getDescList())
                                }
                            }else{
                                withContext(Dispatchers.Main) {
                                    this@AboutMeActivity.showToastText("当前已是最新版本")
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
