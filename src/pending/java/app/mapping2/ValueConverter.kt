package app.mapping2

import app.powerfactor.PowerFactorProperties
import gms.reactivepower.data.TorriLorFactorAbsQModeData
import numbers.AlphaUtils

fun PowerFactorProperties.toResult(): TorriLorFactorAbsQModeData? {
    // A null feed-in, or one rejected by the rounding with IllegalArgumentException, yields null
    // instead of a result.
    return try {
        feedIn?.run { AlphaUtils.toRoundedInt(this) }
    } catch (warning: IllegalArgumentException) {
        null
    }
        ?.let { value -> TorriLorFactorAbsQModeData(powerFactorInPercent = value) }
}
