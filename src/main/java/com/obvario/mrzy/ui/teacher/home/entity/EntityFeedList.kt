/*
 * Gson-mapped wrapper that holds the feed entries read from the "feeds" key.
 */
package com.obvario.mrzy.ui.teacher.home.entity

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

class EntityFeedList(
    @SerializedName("feeds")
    val feeds: ArrayList<EntityFeed>
) {
}
