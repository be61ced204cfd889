package com.obvario.mrzy.ui.teacher.home.entity

import java.util.ArrayList

import search.FuzzySearchItem
import search.SortableItem

import y8.c_2

/**
 * Cards are searched and sorted by the linked student's real name.
 */
class CardDetail(
    /*学生卡片ID*/
    @c_2("id") val id: Int,
    /*卡片模板ID*/
    @c_2("templateId") val templateId: Int,
    @c_2("classId") val classId: Int,
    @c_2("schoolId") val schoolId: Int,
    @c_2("mrid") val mrid: Int,
    /*警告信息*/
    @c_2("message") val message: String? = null,
    /*分数显示*/
    @c_2("score") val score: Int,
    /*显示图片*/
    @c_2("imgUrl") val imgUrl: String,
    /*被关联 学生ID*/
    @c_2("sid") val sid: String? = null,
    /*识别状态*/
    @c_2("state") val state: String,
    /*父级分数 字符串*/
    @c_2("totalScore") val totalScore: String,
    /*区域分数详情*/
    @c_2("scoreDetails") val scoreDetails: ArrayList<ScoreDetailsEntity>,
    /*题目得分详情*/
    @c_2("scoreAreasDetails") val scoreAreasDetails: ArrayList<ScoresAreasDetails>,
    /*评语详情*/
    @c_2("commonAreasDetails") val commonAreasDetails: ArrayList<ScoresAreasDetails>,
    /*题目评语标签入*/
    @c_2("tagResults") val tagResults: ArrayList<TagScores>,
    /*描述时间*/
    @c_2("createdAt") val createdAt: Long,
    /*用户信息*/
    @c_2("user") val user: ScanDetailUser,
    var isShowRecycler: Boolean = false,
    var roataion: Float = -90F
) : FuzzySearchItem,
    SortableItem {
    /**
     * Both values stay null until assigned. The getters below return an empty string and an empty
     * list instead of null.
     */
    var mSortLetters: String? = null
    var mFuzzySearchKey: List<String>? = null
    override fun getSourceKey(): String {
        return user.userRealName
    }

    override fun getSortLetters(): String {
        return mSortLetters ?: ""
    }

    override fun getFuzzyKey(): List<String> {
        return mFuzzySearchKey ?: mutableListOf()
    }


}
