package com.obvario.mrzy

/**
 * 自定义 Listener 实现
 */
class CustomTagListener(config: zd.b_2) : zd.a_2(config) {
    /**
     * 固定返回 false
     */
    override fun b(level: Int, tag: String?): Boolean {
        // The parent logic still runs, but its result is ignored and false is always returned.
        super.b(level, tag)
        return false
    }
}
