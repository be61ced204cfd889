/*
 * Shared status codes: 200 for success, 400 for failure and 500 for the exception path.
 */
package com.obvario.mrzy.ui.teacher.home.scan.entity

object NetCode {
    /**数据请求成功*/
    const val NET_SUCCESS = 200

    /**数据请求失败*/
    const val NET_ERROR = 400

    /**数据请求异常走的状态码*/
    const val NET_EXCEPTION = 500
}
