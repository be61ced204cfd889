/*
 * Gson-mapped user entry that also implements the search package's fuzzy-search and sort
 * interfaces. The fuzzy keys and sort letters are not read from JSON. They must be assigned to the
 * mutable fields before searching or sorting. If they are not assigned, the getters return an
 * empty list and an empty string.
 */
package com.obvario.mrzy.ui.teacher.home.entity

import java.util.ArrayList

import search.FuzzySearchItem
import search.SortItem

import com.google.gson.annotations.SerializedName

class EntityWOrkUser(
    @SerializedName("openId")
    val openId: String,
    @SerializedName("userName")
    val userName: String,
    @SerializedName("userGender")
    val userGender: Int,
    @SerializedName("userRealName")
    val userRealName: String,
    @SerializedName("userAvatar")
    val userAvatar: String,
    @SerializedName("submitFlag")
    val submitFlag: Int,
    @SerializedName("bubbleState")
    val bubbleState: Int,
    @SerializedName("userNum")
    val userNum: String,
    @SerializedName("userPhone")
    val userPhone: String,
    @SerializedName("status")
    val status: Int,
) : FuzzySearchItem, SortItem {

    var mFuzzySearchKey: List<String>? = null

    var mSortLetters: String?= null

    override fun getFuzzyKey(): List<String> {
        return mFuzzySearchKey ?: ArrayList()
    }

    /**
     * The search source is the real name, not userName.
     */
    override fun getSourceKey(): String? {
        return userRealName
    }

    override fun getSortLetters(): String? {
        return mSortLetters ?: ""
    }
}
