/*
 * Log adapter that keeps the given format strategy but reports every level and tag as not
 * loggable, so Logger output through it is suppressed.
 */
package com.obvario.mrzy

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.FormatStrategy

/**
 * 自定义 Listener 实现
 */
class CustomTagListener(config: FormatStrategy) : AndroidLogAdapter(config) {
    /**
     * 固定返回 false
     */
    override fun isLoggable(level: Int, tag: String?): Boolean {
        super.isLoggable(level, tag)
        return false
    }
}
