/*
 * Declares one call that gives an identifier string for statistics.
 */
package com.yymobile.core.statistic

/** Statistics identifiers. */
interface IHiidoStatisticCore {
    fun getHdid(): String
}
