/*
 * Holds a single class file name as an immutable value object.
 */
package com.obvario.mrzy.ui.teacher.classes.entity

data class ClassFile(val name:String)
