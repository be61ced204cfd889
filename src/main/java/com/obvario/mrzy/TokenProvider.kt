/*
 * Returns the token from DbHelp, or null when either the record or its token is absent.
 */
package com.obvario.mrzy

import app.dbhelper.DbHelp

object TokenProvider: () -> String? {
    override fun invoke(): String? {
        return DbHelp.getToken()?.token
    }
}
