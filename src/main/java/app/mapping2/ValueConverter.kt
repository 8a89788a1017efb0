/*
 * Maps power factor properties to reactive-power data by rounding the feed-in value, or returns
 * null.
 */
package app.mapping2

import app.powerfactor.PowerFactorProperties
import gms.reactivepower.data.TorriLorFactorAbsQModeData
import kotlin.math.roundToInt

fun PowerFactorProperties.toResult(): TorriLorFactorAbsQModeData? {
    return try {
        // A null feed-in short-circuits to null, and roundToInt throws IllegalArgumentException
        // for NaN, which the catch also turns into null.
        feedIn()?.run { roundToInt() }
    } catch (warning: IllegalArgumentException) {
        null
    }
        ?.let { value -> TorriLorFactorAbsQModeData(value) }
}
