package com.obvario.mrzy.ui.teacher.home.entity

/*
* 基础数据类
* 类型有
* classFile
* album
* award
*/
open class BaseEntityDetail {

}
