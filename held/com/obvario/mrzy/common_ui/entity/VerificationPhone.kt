package com.obvario.mrzy.common_ui.entity

import y8.c_2

/**
 * isRight is read from the "merged" key, not from a key named isRight.
 */
class VerificationPhone(@c_2("phone") val phone: String, @c_2("merged") val isRight: Boolean)
