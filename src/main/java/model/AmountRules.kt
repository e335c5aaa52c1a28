/*
 * Exposes ValueRules.isValidAmount to Java as the static AmountRules.accepts, passing all five
 * arguments through unchanged.
 */
package model

import app.rallevo.ui2.ValueRules

object AmountRules {
    @JvmStatic
    fun accepts(kind: Enum<*>?, amount: Double, allowFraction: Boolean, allowZero: Boolean, defaults: Int): Boolean =
        ValueRules.isValidAmount(kind, amount, allowFraction, allowZero, defaults)
}
