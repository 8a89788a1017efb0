package energymanagementoptions

import app.dradelio.ApiWelbeDexPropertiesV2

/**
 * The energy management's options answer (`.../energy-management/v2/options`): the properties'
 * shape, each field holding what the device offers (PlantWelbeDexApi and its data source
 * map it like the properties).
 */
typealias ApiWelbeDexFeaturesResponse = ApiWelbeDexPropertiesV2
