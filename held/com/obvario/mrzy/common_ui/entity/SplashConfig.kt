package com.obvario.mrzy.common_ui.entity

import y8.c_2

/**
 * Plain class compared by reference; splashConfig is declared non-null.
 */
class SplashConfig(

    @c_2("splashConfig")
    val splashConfig: UpdateEntity

)
