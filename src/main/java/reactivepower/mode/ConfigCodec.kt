/*
 * Turns either kind of reactive power mode into its API string, picking the converter by subtype.
 */
@file:JvmName("ConfigCodec")

package reactivepower.mode

import app.reactivepower.toApiMode
import app.gms.mapper.toApiReactivePowerMode

fun ReactivePowerMode.toRawValue(): String =
    when (this) {
        is ReactivePowerMode.ModeSetting ->
            toApiReactivePowerMode().name
        is ReactivePowerMode.ModeOption ->
            toApiMode().value
    }
