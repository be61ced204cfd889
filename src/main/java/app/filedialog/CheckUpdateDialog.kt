/*
 * Shows an update prompt with a changelog list and, on confirm, either downloads the APK in-app
 * with a progress bar and opens the system installer, or hands and_down_uri to AppInstaller and
 * then runs beginCheck. The dialog, its binding and the adapter share one layout. showCheckBox
 * picks the layout variant and, together with the stored user's operator flag, whether the dialog
 * can be cancelled. The check box state is read from and saved under the "is_allow_tip" key. Call
 * showChangeLog to fill the list and show the dialog.
 */
package app.filedialog

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import app.bridge.AppInstaller
import app.bridge.FileDownloader2
import app.bridge.UpdateManager
import app.databinding.DialogCheckUpdateBinding
import app.settings.dataStoreSave
import app.settings.readBoolean
import app.util.showToastText
import app.viewmodel.CommentData as UserSessionHolder
import app.base.BaseActivity
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.adapter.CheckUpdateRecycle
import com.obvario.mrzy.common_ui.entity.UpdateEntity
import com.obvario.mrzy.common_ui.login.entity.UserEntity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.orhanobut.dialogplus.DialogPlus as CustomDialog
import com.orhanobut.dialogplus.ViewHolder

class CheckUpdateDialog(
    showCheckBox: Boolean,
    private val context: BaseActivity<*>,
    private val splashConfig: UpdateEntity,
    private val beginCheck: () -> Unit
) {
    private val adapter by lazy { CheckUpdateRecycle() }
    private val dialog: CustomDialog by lazy {
        val userEntity: UserEntity? = UserSessionHolder.getInstance().userData.get()
        // The dialog is cancelable when the check box variant is used or the stored user is an
        // operator; a null user counts as not an operator, so with showCheckBox false and no user
        // it cannot be cancelled.
        val cancel =
            showCheckBox || (userEntity?.operator ?: false)
        CustomDialog.newDialog(context)
            .setCancelable(cancel)
            .setGravity(Gravity.CENTER)
            .setContentWidth(WindowManager.LayoutParams.WRAP_CONTENT)
            .setContentHeight(WindowManager.LayoutParams.WRAP_CONTENT)
            .setContentHolder(ViewHolder(R.layout.dialog_check_uodate_layout))
            .setContentBackgroundResource(R.color.transparent)
            .setOverlayBackgroundResource(R.color.pop_overlay)
            .setOnClickListener { d, view -> onButtonClick(d, view) }
            .create()
    }
    /**
     * This is not lazy, so creating this class already builds the dialog and reads the user above;
     * it is declared before init so that init can use it.
     */
    private val binding = DialogCheckUpdateBinding.bind(dialog.holderView)

    init {
        binding.changeLogList.adapter = adapter
        // readBoolean is called inside a main-thread coroutine, so the check box may get its
        // stored state a little after construction.
        CoroutineScope(Dispatchers.Main).launch {
            // Without the check box, the version line is removed and okText shows
            // splashConfig.title instead.
            if (!showCheckBox) {
                binding.checkBox.visibility = View.INVISIBLE
                binding.versionText.visibility = View.GONE
                binding.okText.text = splashConfig.title
            } else {
                val checked = readBoolean("is_allow_tip")
                binding.checkBox.isChecked = checked
            }
        }
    }

    /**
     * Fills the changelog, shows the dialog, then lets onShow attach the check box listener.
     */
    fun showChangeLog(data: List<String>) {
        adapter.addData(data)
        dialog.show()
        onShow(dialog)
    }

    private fun onButtonClick(dialog: CustomDialog, view: View) {
        when (view.id) {
            R.id.cancel -> {
                dialog.dismiss()
            }

            // Confirm turns the dialog into its updating state by hiding the version, size and
            // changelog views.
            R.id.confirm -> {
                binding.versionText.visibility = View.GONE
                binding.sizeText.visibility = View.GONE
                binding.changeLogList.visibility = View.GONE
                binding.cancelText.visibility = View.VISIBLE

                // Only the exact mode "apk" downloads in-app; any other value, null included, goes
                // to AppInstaller.
                if (splashConfig.andDownMode == "apk") {
                    binding.checkBox.visibility = View.INVISIBLE
                    binding.okText.text = "新版本更新中…"
                    binding.loadingBar.visibility = View.VISIBLE
                    binding.installText.visibility = View.VISIBLE
                    val downloader = FileDownloader2.getInstance()
                    downloader.fetch("mrzy.apk", splashConfig.andApkUrl, object : FileDownloader2.DownloadListener {
                        override fun onProgress(i: Int) {
                            // Callbacks are posted to the activity's lifecycle scope on Main, so
                            // UI updates run on the main thread and are dropped once the activity
                            // is destroyed.
                            context.lifecycleScope.launch(Dispatchers.Main) {
                                // At 50 the text keeps its colour; from 51 it turns white and
                                // stays white for later values.
                                if (i > 50) {
                                    binding.installText.setTextColor(Color.WHITE)
                                }
                                binding.loadingBar.progress = i
                                binding.installText.text = "$i %"
                            }
                        }

                        override fun onComplete(filePath: String?) {
                            context.lifecycleScope.launch(Dispatchers.Main) {
                                // A null path skips installation, but the dialog is still
                                // dismissed.
                                filePath?.let { installApk(it) }
                                dialog.dismiss()
                            }
                        }

                        override fun onError(e: Exception) {
                            context.lifecycleScope.launch(Dispatchers.Main) {
                                context.showToastText("下载失败")
                                dialog.dismiss()
                            }
                        }
                    })

                } else {
                    // beginCheck runs only on this branch, after the URI is handed to
                    // AppInstaller.
                    dialog.dismiss()
                    AppInstaller.install(context, splashConfig.and_down_uri)
                    beginCheck()
                }
            }
        }
    }

    /**
     * Paths not ending in .apk return silently, for example a path ending in .tmp starts nothing.
     */
    private fun installApk(s: String) {
        val file = File(s)
        if (!file.path.endsWith(".apk")) {
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
        // From Android N on, the file goes through FileProvider with a read grant, so the
        // authority must match a provider the app declares; older versions use a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val contentUri = FileProvider.getUriForFile(context, "com.obvario.mrzy.photo", file)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
        }
        context.startActivity(intent)
    }


    private fun onShow(dialog: CustomDialog) {
        // Each show sets UpdateManager's enabled flag and sets the check box listener, which saves
        // every toggle under is_allow_tip on the IO dispatcher.
        UpdateManager.getInstance().enabled = true
        binding.checkBox.setOnCheckedChangeListener { _, checked ->
            CoroutineScope(Dispatchers.IO).launch {
                dataStoreSave("is_allow_tip", checked)
            }
        }

    }
}
