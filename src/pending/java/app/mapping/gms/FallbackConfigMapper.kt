package app.mapping.gms

import app.activepower.api.GmsGarvaVoV3
import app.state.model.GmsGarvaVoData
import app.util.AlphaUtils

/**
 * Each field maps independently, so a missing value yields null in that slot instead of failing
 * the whole config.
 */
fun GmsGarvaVoV3.toFallbackConfig(): GmsGarvaVoData =
    GmsGarvaVoData(
        this.fallbackMode?.toGmsGarvaVoMode(),
        this.maxValueInPercent?.let { AlphaUtils.toInt(it) },
        this.timeoutInSeconds?.let { AlphaUtils.toInt(it) },
    )
