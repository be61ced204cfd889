package com.obvario.mrzy.ui.teacher.classes.entity

import android.os.Parcelable
import search.FuzzySearchItem
import search.SortItem
import kotlinx.parcelize.Parcelize

/**
 * 班级成员信息
 * @param userNum 识别编号
 * @param avatar 头像
 * @param isAdmin 是否是管理员
 * @param isTeacher 是否是老师
 * @param phone 手机号
 * @param family 家庭信息
 * @param isCheck 是否选中
 * @param selectable 是否可选
 */
@Parcelize
data class ClassUserInfo(
    var username: String? = null,
    var userNum: String? = null,
    val avatar: List<String>, // 头像
    var isAdmin: Boolean,
    val tagString: String? = null, // 标签
    val tagRes: Int,
    val isTeacher: Boolean,
    val openId: String,
    val phone: String? = null,
    val family: List<ClassUserInfo>? = null,
    var expandFamily: Boolean = false, //  是否展开家庭信息
    var isCheck: Boolean = false,
    var selectable: Boolean = false
) : FuzzySearchItem, SortItem, Parcelable {

    /**
     * Declared outside the constructor, so equals, copy and parcelling skip it, and it is lost
     * after unparcelling.
     */
    var mFuzzySearchKey: List<String>? = null

    var mSortLetters: String? = null

    /**
     * A null key list, sort letters or username is returned as an empty value, never as null.
     */
    override fun getFuzzyKey(): List<String> = mFuzzySearchKey ?: ArrayList()

    override fun getSortLetters(): String = mSortLetters ?: ""

    override fun getSourceKey(): String = username ?: ""

}
