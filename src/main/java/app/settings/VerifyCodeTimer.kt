package app.settings

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper

/**
 * Describe: 验证码计时器
 * app.settings.VerifyCodeTimer
 */
object VerifyCodeTimer {

    private var startCallback: ((Long) -> Unit)? = null
    private var endCallback: ((Long) -> Unit)? = null

    private var totalMillis = 60000L
    private var intervalMillis = 1000L

    /*** 计时器对象*/
    private var timer: CountDownTimer? = null

    private fun createTimer() = object : CountDownTimer(totalMillis, intervalMillis) {
        override fun onTick(millisUntilFinished: Long) {
            // Set on the first tick, not in start(), so it reads false until the first callback
            // runs.
            running = true
            //1.内部更新剩余秒数
            updateSecondsLeft(millisUntilFinished / 1000)
            //2.外部变量回调
            startCallback?.invoke(millisUntilFinished / 1000)
        }

        override fun onFinish() {
            running = false
            //外部变量回调
            endCallback?.invoke(0)
        }
    }

    var running = false
    var resendLabel = "重新获取验证码"
    var resendFormat = "%d 秒可重新获取"

    fun configure(
        totalSeconds: Long = 60,
        intervalSeconds: Long = 1,
        start: (Long) -> Unit,
        end: (Long) -> Unit
    ) {
        // Inputs are taken as seconds, so 60 becomes 60,000 ms.
        this.totalMillis = totalSeconds * 1000
        this.intervalMillis = intervalSeconds * 1000
        startCallback = start
        endCallback = end
    }

    fun updateSecondsLeft(toLong: Long) {

    }

    /**开始倒计时*/
    fun start() {
        // A CountDownTimer ticks on the looper of the thread that builds it; the send's reply
        // arrives on an IO thread, so the timer is built on the main thread.
        Handler(Looper.getMainLooper()).post {
            timer?.cancel()
            timer = createTimer().also { it.start() }
        }
    }

}
