/*
 * Adds no members to UserBaseEntity; it types the family users listed under each student.
 */
package com.obvario.mrzy.ui.teacher.classes.entity

import com.obvario.mrzy.common_ui.entity.UserBaseEntity

class StudentFamilyUser : UserBaseEntity()
