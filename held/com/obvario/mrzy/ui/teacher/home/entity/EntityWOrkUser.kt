package com.obvario.mrzy.ui.teacher.home.entity

import java.util.ArrayList

import search.FuzzySearchItem
import search.SortItem

import y8.c_2

class EntityWOrkUser(
    @c_2("openId")
    val openId: String,
    @c_2("userName")
    val userName: String,
    @c_2("userGender")
    val userGender: Int,
    @c_2("userRealName")
    val userRealName: String,
    @c_2("userAvatar")
    val userAvatar: String,
    @c_2("submitFlag")
    val submitFlag: Int,
    @c_2("bubbleState")
    val bubbleState: Int,
    @c_2("userNum")
    val userNum: String,
    @c_2("userPhone")
    val userPhone: String,
    @c_2("status")
    val status: Int,
) : FuzzySearchItem, SortItem {

    /**
     * Stays null until set after construction; getFuzzyKey then yields an empty list.
     */
    var mFuzzySearchKey: List<String>? = null

    /**
     * While unset, getSortLetters returns an empty string rather than null.
     */
    var mSortLetters: String?= null

    override fun getFuzzyKey(): List<String> {
        return mFuzzySearchKey ?: ArrayList()
    }

    /**
     * The source key is userRealName, not userName.
     */
    override fun getSourceKey(): String? {
        return userRealName
    }

    override fun getSortLetters(): String? {
        return mSortLetters ?: ""
    }
}
