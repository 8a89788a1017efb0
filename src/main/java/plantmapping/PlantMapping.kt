package plantmapping

import app.plant.info.ApiPlantResponseV1
import plantinfo.PlantInfo

/** The device's plant resource as the app's plant info. */
fun toModel(response: ApiPlantResponseV1): PlantInfo =
    PlantInfo(response.dcPowerInputMax, response.peakPower, response.timeZone)
