@file:JvmName("ConfigCodec")

package reactivepower.mode

import app.reactivepower.ReactivePowerModeMapper
import app.gms.mapper.ReactivePowerModeMapper as GmsReactivePowerModeMapper

/**
 * Setting and option modes go through different API mappers; the result is the mapped value
 * string.
 */
fun ReactivePowerMode.toRawValue(): String =
    when (this) {
        is ReactivePowerMode.ModeSetting ->
            GmsReactivePowerModeMapper.toApiReactivePowerMode(this).value
        is ReactivePowerMode.ModeOption ->
            ReactivePowerModeMapper.toApiMode(this).value
    }
