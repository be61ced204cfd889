// Stands in for LitePal 3.x's org.litepal.FluentQuery: the query that LitePal.where(clause, args...)
// returns. The clause is an SQL fragment whose `?` are bound to the arguments.
package org.litepal

class FluentQuery internal constructor(private val conditions: Array<out String?>) {

    fun <T> find(modelClass: Class<T>): List<T> = LitePal.query(modelClass, conditions, null)

    fun <T> findFirst(modelClass: Class<T>): T? = LitePal.query(modelClass, conditions, "1").firstOrNull()
}
