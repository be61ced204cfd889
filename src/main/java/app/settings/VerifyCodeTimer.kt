package app.settings

import android.os.CountDownTimer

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
    private val timer = object : CountDownTimer(60000L, 1000L) {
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
        totalSeconds: Long = 60000,
        intervalSeconds: Long = 1000,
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
        timer.start()
    }

}
