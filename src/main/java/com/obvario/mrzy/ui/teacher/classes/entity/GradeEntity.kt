/*
 * Gson target that bundles one class's student list, teacher list and group record, read from the
 * JSON keys students, teachers and group.
 */
package com.obvario.mrzy.ui.teacher.classes.entity

import com.google.gson.annotations.SerializedName

class GradeEntity(@SerializedName("students")
                  val students: ArrayList<StudentsEntity>,
                  @SerializedName("teachers")
                  val teachers: ArrayList<TeacherEntity>,
                  @SerializedName("group")
                  val group: GroupEntity)
