package com.obvario.smartIot.model

import y8.c_2

/**
 * Every field has a default, so subclasses such as PrintStatus can call BaseState() with no
 * arguments.
 */
open class BaseState(
    @c_2("code") val code:Int = 0,
    @c_2(value = "msg", alternate = ["amsgttr"]) val msg:String = ""
) {
}
