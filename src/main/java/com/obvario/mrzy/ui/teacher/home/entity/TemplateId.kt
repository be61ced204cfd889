/*
 * Gson model of a template with its creator, class groups, optional answer rule and submitters,
 * plus two mutable flags. covertTime builds a display string from createdAt. scanCount totals
 * cardsCount across groups. unScanCount totals studentCount the same way and subtracts scanCount.
 * The class is open so it can be subclassed.
 */
package com.obvario.mrzy.ui.teacher.home.entity

import com.obvario.mrzy.common_ui.login.entity.UserClassEntity
import com.obvario.mrzy.common_ui.login.entity.UserEntity

import java.util.ArrayList

import app.settings.DateUtils

import com.google.gson.annotations.SerializedName

/**
 * templateKind defaults to CARD. imgUrl, miniMridGroup, rule, templateUsers and imgUrls are
 * nullable and default to null. Every other JSON field must be passed to the constructor.
 */
open class TemplateId(
        @SerializedName("templateId")
        val templateId: Int,
        @SerializedName("templateKind")
        val templateKind: String? = "CARD",
        @SerializedName("mrid")
        val mrid: Int,
        @SerializedName("width")
        val width: Int,
        @SerializedName("height")
        val height: Int,
        @SerializedName("state")
        val state: String,
        @SerializedName("desc")
        val desc: String,
        @SerializedName("schoolId")
        val schoolId: Int,
        @SerializedName("key")
        val key: Int,
        @SerializedName("kind")
        val kind: Int,
        @SerializedName("imgUrl")
        val imgUrl: String? = null,
        @SerializedName("cols")
        val cols: Int,
        @SerializedName("typ")
        val typ: String,
        @SerializedName("color")
        val color: String,
        @SerializedName("reduSize")
        val reduSize: Int,
        @SerializedName("mode")
        val mode: String,
        @SerializedName("miniMridGroup")
        val miniMridGroup: Int? = null,
        @SerializedName("id")
        val id: Int,
        @SerializedName("subject")
        val subject: Int,
        @SerializedName("createdAt")//创建时间
        val createdAt: Long,
        @SerializedName("creator")
        val creator: UserEntity,
        @SerializedName("groups")
        val groups: ArrayList<UserClassEntity>,
        @SerializedName("subtype")
        val subtype: String,
        @SerializedName("extra")
        val extra: String,
        @SerializedName("rule")//考卷答案
        val rule: Rule? = null,
        @SerializedName("templateUsers")//知道谁提交过
        val templateUsers: ArrayList<TemplateUser>? = null,

        @SerializedName("imgUrls")
        val imgUrls: Array<String>? = null,
        var isVisibility: Boolean = false,
        var isRul: Boolean = false

) {

    // Returns formatDate pattern 17 of the creation time, two spaces, then the weekday that
    // parseWeekday reads from pattern 8 of the same time.
    fun covertTime(): String {
        val dateUtils = DateUtils
        // createdAt is multiplied by 1000 before each formatDate call.
        return dateUtils.formatDate(createdAt * 1000, 17) +
            "  " + dateUtils.parseWeekday(dateUtils.formatDate(createdAt * 1000, 8))
    }

    /**
     * 已扫题人数
     */
    fun scanCount(): Int {
        // Adds cardsCount over all groups, counting a null as 0. An empty groups list gives 0.
        var scanNum = 0
        for (entity in groups) {
            scanNum += entity.cardsCount ?: 0
        }
        return scanNum
    }

    /**
     * 未扫题人数
     */
    fun unScanCount(): Int {
        // Adds studentCount over all groups, counting a null as 0.
        var unScanNum = 0
        for (entity in groups) {
            unScanNum += entity.studentCount ?: 0
        }
        // Example: groups with 30 and 25 students and 28 and 20 cards give 55 - 48 = 7.
        return unScanNum - scanCount()
    }
}
