package energymanagementoptions

import app.dradelio.ApiWelbeDexPropertiesV2

/**
 * The energy management's options answer (`.../energy-management/v2/options`): the properties'
 * shape, each field holding what the device offers (written from PlantWelbeDexApi and its data source,
 * which map it like the properties).
 */
typealias ApiWelbeDexFeaturesResponse = ApiWelbeDexPropertiesV2
