package com.obvario.mrzy.ui.teacher.home.entity

import search.FuzzySearchItem
import json.ApiField

/**
 * Search and sort go by userRealName; answers is non-null while userSelected may be null.
 */
class ScanDetailUser(

    @ApiField("openId")
    val openId:String,

    @ApiField("userRealName")
    val userRealName: String,

    @ApiField("userAvatar")
    val userAvatar: String,

    @ApiField("userPhone")
    val userPhone: String,

    @ApiField("userSubject")
    val userSubject: String? = null,

    @ApiField("familyType")
    val familyType: Int,

    @ApiField("userType")
    val userType: String,

    @ApiField("mrid")
    val mrid:Int,

    @ApiField("isTrue")
    val isTrue:Boolean,

    @ApiField("userSelected")
    val userSelected: Array<Int>? = null,

    @ApiField("answers")
    val answers: Array<Int>,

    @ApiField("score")
    val score: Int,

    @ApiField("userNum")
    val userNum: String? = null

    ):FuzzySearchItem, search.SortItem {
    var mFuzzySearchKey: List<String>? = null

    override fun getSourceKey(): String {
        return userRealName
    }

    /**
     * Never returns null: while mFuzzySearchKey is unset, a new empty list comes back.
     */
    override fun getFuzzyKey(): List<String> {
        return mFuzzySearchKey ?: ArrayList()
    }

    var mSortLetters: String? = null

    /**
     * Yields an empty string, never null, until mSortLetters is set.
     */
    override fun getSortLetters(): String {
        return mSortLetters ?: ""
    }

}
