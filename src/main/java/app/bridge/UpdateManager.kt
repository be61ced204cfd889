/*
 * Polls a repository every ten seconds and shows an update dialog on the main thread when one is
 * due. Each timer tick checks the enabled flag and an atomic in-progress flag, then collects the
 * repository flow in an IO coroutine; the in-progress flag is reset when that coroutine completes.
 * Major and minor modes show a dialog at once, while latest and patch modes first consult stored
 * preferences and the entity's version check. Showing a dialog clears enabled, so later ticks
 * return early unless enabled is set again.
 */
package app.bridge

import app.base.BaseActivity
import app.filedialog.CheckUpdateDialog
import app.repository.CheckUpdateRepository
import app.settings.DateUtils
import app.settings.dataStoreSave
import app.settings.readBoolean
import com.obvario.mrzy.common_ui.entity.SplashConfig
import com.obvario.mrzy.common_ui.entity.UpdateEntity
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 检查应用更新
 */
class UpdateManager {
    /**
     * Read at the start of every tick; cleared after a dialog is shown or a null emission, and
     * never set back to true here.
     */
    var enabled = true
    private var updateStore = CheckUpdateRepository()
    private var timer: Timer? = null
    /**
     * Set by compareAndSet on entry and cleared in invokeOnCompletion, so a slow check never
     * overlaps the next tick.
     */
    private val checking = AtomicBoolean(false)
    companion object{
        // Reading instance runs the lazy getter below, so the first call creates the shared
        // manager and the assertion only narrows the type.
        public fun getInstance() = UpdateManager.instance!!

        @get:JvmName("instanceOrNew")
        private var instance : UpdateManager? = null
            get() {
                // Double-checked creation: the outer test avoids locking once created, and the
                // inner test stops two threads that both saw null from each creating a manager.
                if(field == null){
                    synchronized(UpdateManager::class.java){
                        if(field == null)
                            field = UpdateManager()
                    }
                }
                return field
            }
    }

    /**
     * 启动轮询
     */
    fun startPolling(context: BaseActivity<*>){
        // Cancelling first keeps a single active timer across repeated calls; a cancelled Timer
        // cannot be rescheduled, hence the new instance.
        timer?.cancel()
        timer = Timer()
        // Runs on the Timer's own thread with no initial delay and a period of 1000 × 10 = 10000
        // ms.
        timer?.schedule(object:TimerTask(){
            override fun run() {
                /**
                 * 哨兵模式
                 */
                if(!enabled || !checking.compareAndSet(false, true))
                    return
                // Each tick starts its own coroutine; a tick that finds a check still running
                // skips its own.
                CoroutineScope(Dispatchers.IO).launch {
                    updateStore.checkUpdate().collect(object : FlowCollector<SplashConfig?> {
                        override suspend fun emit(value: SplashConfig?) {

                            // A null emission stops polling for good: enabled is cleared and the
                            // timer is cancelled.
                            if(value == null){
                                enabled = false
                                timer?.cancel()
                                return
                            }
                            val item = value.splashConfig
                            if(!item.checkIsNeedUpdate())
                                return

                            /**
                             * 需要提示更新
                             */
                            when(item.mode){
                                "major_update"
                                    ,"minor_update" ->{
                                    // Forced modes skip the preference checks and the stored-tip
                                    // bookkeeping below.
                                    showUpdateDialog(context, item, showCheckBox = false)
                                    enabled = false
                                    return
                                }
                                "latest"
                                ,"patch_update" ->{

                                }
                                else ->{
                                    //版本错误
                                    return
                                }
                            }
                            //非强制更新模式
                            //检查是否弹出
                            val isOpenTips = readBoolean("is_allow_tip")
                            var isNeedShowUpdateDialog = false
                            // With is_allow_tip stored as false and the entity allowing tips, the
                            // dialog shows without consulting checkVersion; otherwise checkVersion
                            // alone decides.
                            if(!isOpenTips && item.isAllowTip()){
                                isNeedShowUpdateDialog = true
                            } else{
                                isNeedShowUpdateDialog = item.checkVersion()
                            }
                            if(!isNeedShowUpdateDialog)
                                return

                            /**
                             * 设置下次是否检查是否弹出该更新内容
                             */
                            dataStoreSave("is_allow_tip", false)
                            //记录本次提示的日期
                            dataStoreSave("recode_update_day", DateUtils.toDays())
                            // These records are written before the dialog appears, so they persist
                            // whatever the user does with it.
                            item.saveCurrentVersion()
                            showUpdateDialog(context, item)
                            enabled = false
                        }
                    })
                }.invokeOnCompletion { checking.set(false) }
            }
        }, 0, 1000L * 10L)
    }

    /**
     * 停止轮询
     */
    fun stopPolling(){
        // Leaves enabled untouched, so a later startPolling resumes checks only if enabled is
        // still true.
        timer?.cancel()
        timer = null
    }

    /**
     * 显示
     */
    suspend fun showUpdateDialog(activity: BaseActivity<*>, entity: UpdateEntity, showCheckBox : Boolean = true){
        // The caller runs on the IO dispatcher, but Android views must be created on the main
        // thread; beginCheck cancels the polling timer.
        withContext(Dispatchers.Main){
            CheckUpdateDialog(
                showCheckBox,
                activity,
                entity,
                beginCheck = {
                    timer?.cancel()
                })
                .showChangeLog(entity.getDescList())
        }
    }

}
