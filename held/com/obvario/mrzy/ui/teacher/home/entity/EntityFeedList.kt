package com.obvario.mrzy.ui.teacher.home.entity

import java.util.ArrayList

import y8.c_2

/**
 * A wrapper with a single field, feeds; ArrayList keeps it mutable in place.
 */
class EntityFeedList(
    @c_2("feeds")
    val feeds: ArrayList<EntityFeed>
) {
}
