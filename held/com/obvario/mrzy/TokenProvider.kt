package com.obvario.mrzy

import db.TokenDao

/**
 * Returns null when no token entity is stored.
 */
object TokenProvider: () -> String? {
    override fun invoke(): String? {
        return TokenDao.getTokenEntity()?.token
    }
}
