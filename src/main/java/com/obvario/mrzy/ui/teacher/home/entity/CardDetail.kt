/*
 * Maps a student's scanned card from JSON through Gson and makes it usable in sortable,
 * fuzzy-searchable lists. The source key is the user's real name. The sort letters and the fuzzy
 * keys come from two mutable fields that the class never fills itself, so they must be set from
 * outside before sorting or searching gives meaningful results. isShowRecycler and roataion have
 * no @SerializedName and default to false and -90F.
 */
package com.obvario.mrzy.ui.teacher.home.entity

import java.util.ArrayList

import search.FuzzySearchItem
import search.SortItem

import com.google.gson.annotations.SerializedName

class CardDetail(
    /*学生卡片ID*/
    @SerializedName("id") val id: Int,
    /*卡片模板ID*/
    @SerializedName("templateId") val templateId: Int,
    @SerializedName("classId") val classId: Int,
    @SerializedName("schoolId") val schoolId: Int,
    @SerializedName("mrid") val mrid: Int,
    /*警告信息*/
    @SerializedName("message") val message: String? = null,
    /*分数显示*/
    @SerializedName("score") val score: Int,
    /*显示图片*/
    @SerializedName("imgUrl") val imgUrl: String,
    /*被关联 学生ID*/
    @SerializedName("sid") val sid: String? = null,
    /*识别状态*/
    @SerializedName("state") val state: String,
    /*父级分数 字符串*/
    @SerializedName("totalScore") val totalScore: String,
    /*区域分数详情*/
    @SerializedName("scoreDetails") val scoreDetails: ArrayList<ScoreDetailsEntity>,
    /*题目得分详情*/
    @SerializedName("scoreAreasDetails") val scoreAreasDetails: ArrayList<ScoresAreasDetails>,
    /*评语详情*/
    @SerializedName("commonAreasDetails") val commonAreasDetails: ArrayList<ScoresAreasDetails>,
    /*题目评语标签入*/
    @SerializedName("tagResults") val tagResults: ArrayList<TagScores>,
    /*描述时间*/
    @SerializedName("createdAt") val createdAt: Long,
    /*用户信息*/
    @SerializedName("user") val user: ScanDetailUser,
    var isShowRecycler: Boolean = false,
    var roataion: Float = -90F
) : FuzzySearchItem,
    SortItem {
    /**
     * Null until assigned; getSortLetters then returns "", and getFuzzyKey returns a new empty
     * list.
     */
    var mSortLetters: String? = null
    var mFuzzySearchKey: List<String>? = null
    override fun getSourceKey(): String {
        // Uses the nested user's real name, so a card whose user is missing has no key to give.
        return user.userRealName
    }

    override fun getSortLetters(): String {
        return mSortLetters ?: ""
    }

    override fun getFuzzyKey(): List<String> {
        return mFuzzySearchKey ?: mutableListOf()
    }


}
