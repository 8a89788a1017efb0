/*
 * Copies fallback mode, maximum percentage and timeout from the API properties into
 * GmsGarvaVoData, converting numbers with toInt; each absent value stays null.
 */
package app.mapping.gms

import model.gms.fallback.GmsGarvaVoPropertiesV3 as GmsGarvaVoV3
import app.state.model.GmsGarvaVoData

fun GmsGarvaVoV3.toFallbackConfig(): GmsGarvaVoData =
    GmsGarvaVoData(
        this.getFallbackMode()?.let(FallbackModeMapper::mapFallbackMode),
        this.getMaxValueInPercent()?.toInt(),
        this.getTimeoutInSeconds()?.toInt(),
    )
