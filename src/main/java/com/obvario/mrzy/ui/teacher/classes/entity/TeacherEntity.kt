/*
 * Gson target for a teacher in a class roster. It adds an addTime string and an admins record to
 * the UserBaseEntity fields.
 */
package com.obvario.mrzy.ui.teacher.classes.entity

import com.obvario.mrzy.common_ui.entity.UserBaseEntity
import com.obvario.mrzy.common_ui.login.entity.AdminsEntity
import com.google.gson.annotations.SerializedName

class TeacherEntity(@SerializedName("addTime")
                    val addTime: String? = null,

                    @SerializedName("admins")
                    val admins: AdminsEntity
) : UserBaseEntity()
