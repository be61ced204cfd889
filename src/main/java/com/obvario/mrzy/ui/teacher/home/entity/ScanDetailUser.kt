/*
 * Holds one user's scanned answer record as Gson maps it. It also lets the search package
 * fuzzy-search and sort it: userRealName is the source key, and the fuzzy keys and sort letters
 * are filled in separately after parsing.
 */
package com.obvario.mrzy.ui.teacher.home.entity

import search.FuzzySearchItem
import com.google.gson.annotations.SerializedName

class ScanDetailUser(

    @SerializedName("openId")
    val openId:String,

    @SerializedName("userRealName")
    val userRealName: String,

    @SerializedName("userAvatar")
    val userAvatar: String,

    @SerializedName("userPhone")
    val userPhone: String,

    @SerializedName("userSubject")
    val userSubject: String? = null,

    @SerializedName("familyType")
    val familyType: Int,

    @SerializedName("userType")
    val userType: String,

    @SerializedName("mrid")
    val mrid:Int,

    @SerializedName("isTrue")
    val isTrue:Boolean,

    @SerializedName("userSelected")
    val userSelected: Array<Int>? = null,

    @SerializedName("answers")
    val answers: Array<Int>,

    @SerializedName("score")
    val score: Int,

    @SerializedName("userNum")
    val userNum: String? = null

    ):FuzzySearchItem, search.SortItem {
    /**
     * Stays null until assigned, since no constructor parameter sets it.
     */
    var mFuzzySearchKey: List<String>? = null

    override fun getSourceKey(): String {
        return userRealName
    }

    /**
     * When mFuzzySearchKey is null, this returns a new empty list rather than null.
     */
    override fun getFuzzyKey(): List<String> {
        return mFuzzySearchKey ?: ArrayList()
    }

    /**
     * Stays null until assigned. The getter below then turns it into "".
     */
    var mSortLetters: String? = null

    override fun getSortLetters(): String {
        return mSortLetters ?: ""
    }

}
