/*
 * Stores a login token with its openId and time, persisted through LitePal.
 */
package com.obvario.mrzy.common_ui.login.entity

import app.settings.DateUtils
import org.litepal.crud.LitePalSupport
import com.google.gson.annotations.SerializedName as JsonKey

class TokenEntity(
    @JsonKey("token")
    val token: String ="",
    @JsonKey("openId")
    val openId: String = "",
    @JsonKey("tokenTime")
    val tokenTime: Long
) : LitePalSupport() {

    /**
     * Token过期
     */
    fun isOverdue(): Boolean {
        // True when the day count of tokenTime exceeds the no-argument day count by more than 2: a
        // difference of 3 is overdue, 2 is not.
        return DateUtils.toDays(tokenTime) - DateUtils.toDays() > 2
    }

}
