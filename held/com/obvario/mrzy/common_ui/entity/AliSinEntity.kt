package com.obvario.mrzy.common_ui.entity

import y8.c_2

/**
 * Every property is paired with a c_2 argument equal to its own name, so renaming one needs the
 * other renamed to match.
 */
class AliSinEntity(
        @c_2("key")
        val key: String,
        @c_2("dir")
        val dir: String,


        @c_2("stsExpiration")
        val stsExpiration: String,
        @c_2("stsAccessKeyId")
        val stsAccessKeyId: String,
        @c_2("stsAccessKeySecret")
        val stsAccessKeySecret: String,
        @c_2("stsSecurityToken")
        val stsSecurityToken: String,
        @c_2("signUrl")
        val signUrl: String,
)
