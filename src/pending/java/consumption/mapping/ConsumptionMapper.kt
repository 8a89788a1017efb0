/*
 * Maps a plant API response to PlantInfo, copying the DC input maximum, peak power and time zone.
 */
package consumption.mapping

import app.plant.info.ApiPlantResponseV1
import plantinfo.PlantInfo

object ConsumptionMapper {

    /**
     * The response's peakPower goes into the field spelled peekPower.
     */
    fun ApiPlantResponseV1.toModel(): PlantInfo {
        return PlantInfo(
            dcPowerInputMax = this.dcPowerInputMax,
            peekPower = this.peakPower,
            plantTimeZone = this.timeZone
        )
    }
}
