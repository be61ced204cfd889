/*
 * Shows a countdown in a TextView: startCountDown replaces any running timer with one built from
 * timeSize and timeD, each tick disables the view and shows wayHint formatted with the whole
 * seconds left, and finishing re-enables it with finishHint.
 */
package com.obvario.mrzy.customView

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class CountDownTextView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : AppCompatTextView(context, attrs, defStyleAttr) {

    var timeSize : Long = 60000

    var timeD : Long = 1000

    var wayHint = "%d重新获取"

    var finishHint = "获取验证码"

    constructor(context: Context) : this(context, null){}
    constructor(context: Context, attrs: AttributeSet?, ) : this(context, attrs, 0)

    private var countDownTimer : CountDownTimerHelper = CountDownTimerHelper(60000, 1000)

    init {
        initView()
    }

    fun initView() {
    }

    fun startCountDown() {
        // Cancelling first keeps a single timer writing to the text.
        countDownTimer.cancel()
        countDownTimer = CountDownTimerHelper(timeSize, timeD)
        countDownTimer.start()
    }

    override fun onDetachedFromWindow() {
        countDownTimer.cancel()
        super.onDetachedFromWindow()
    }

    inner class CountDownTimerHelper(millisInFuture : Long, countDownInterval : Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            isEnabled = true
            text = finishHint
        }

        override fun onTick(millisUntilFinished: Long) {
            isEnabled = false
            // Integer division truncates, e.g. 59400 ms shows 59.
            text = String.format(wayHint, millisUntilFinished / 1000)
        }

    }

}
