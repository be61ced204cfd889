/*
 * Holds a Gson-mapped update notice and decides when to prompt. checkIsNeedUpdate compares
 * latestVersion with a fixed version string. checkVersion and saveCurrentVersion share the stored
 * key "recode_update_version", and isAllowTip gates repeat prompts by "recode_update_day".
 */
package com.obvario.mrzy.common_ui.entity

import app.settings.DateUtils
import app.settings.dataStoreSave
import app.settings.readLong
import app.settings.readString

import com.google.gson.annotations.SerializedName

class UpdateEntity(@SerializedName("latestVersion") val latestVersion: String, @SerializedName("versionDesc") val versionDesc: String, @SerializedName("mode") val mode: String, @SerializedName("title") val title: String = "", @SerializedName("andDownUri") val and_down_uri: String = "", @SerializedName("andApkUrl") val andApkUrl: String = "", @SerializedName("andDownMode") val andDownMode: String = "") {


    /**
     * 获取更新的内容列表
     */
    fun getDescList(): List<String> {
        // The argument is the literal two characters backslash and n, not a newline, so text
        // without that sequence yields a one-element list.
        return versionDesc.split("\\n")
    }

    /**
     * 验证是否是当前版本
     */
    suspend fun checkVersion(): Boolean {
        val current = readString("recode_update_version")
        // Once saveCurrentVersion has stored the same latestVersion, this returns false.
        return current != latestVersion
    }

    suspend fun saveCurrentVersion() {
        dataStoreSave(
            "recode_update_version", latestVersion
        )
    }

    /**
     * 是否允许再次提示
     */
    suspend fun isAllowTip(): Boolean {
        val current = DateUtils.toDays()
        val lastTime = readLong("recode_update_day")
        // True only when the gap exceeds 3. For example, 10 - 7 gives false and 10 - 6 gives true.
        return current - lastTime > 3
    }

    /**
     * 判断是否要更新
     */
    fun checkIsNeedUpdate(): Boolean {
        // 当前版本号
        return compareVersion(latestVersion, "1.5.20") > 0
    }

    /**
     * Parts are compared numerically from the left, and missing or non-numeric parts count as 0.
     * So "1.5" equals "1.5.0", and "1.5.3" is lower than "1.5.20" because 3 < 20.
     */
    private fun compareVersion(a: String, b: String): Int {
        val x = a.split(".")
        val y = b.split(".")
        for (i in 0 until maxOf(x.size, y.size)) {
            val p = x.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            val q = y.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            if (p != q) return p.compareTo(q)
        }
        return 0
    }
}
