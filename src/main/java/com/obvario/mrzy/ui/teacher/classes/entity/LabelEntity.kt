/*
 * Plain holder that pairs a cover label and a remark with integer x and y values.
 */
package com.obvario.mrzy.ui.teacher.classes.entity

class LabelEntity (val coverLabel: String,
                   val labelRemark: String,
                   val x: Int,
                   val y: Int)
